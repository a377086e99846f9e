/*
 * Reads and writes editor files under a WebEditor folder in external storage. The no-argument
 * constructor prepares the folder tree, and the String constructor stores the file name in a
 * static field. readFromFile and writeToFile both use that shared name, so a file(String) call
 * must come first. Reading builds the path from "/WebEditor/" plus the name, while writing also
 * puts editor.directory between them.
 */
package web.editor;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class file 
{
	/**
	 * Static, so the last file(String) call sets the name for every instance and for the static
	 * readFromFile.
	 */
	private static String fileName;
	file()
	{
		File folder = new File(Environment.getExternalStorageDirectory() + "/WebEditor");
		File folderhtml = new File(Environment.getExternalStorageDirectory() + "/WebEditor/HTML");
		File folderphp = new File(Environment.getExternalStorageDirectory() + "/WebEditor/PHP");
		File foldercss = new File(Environment.getExternalStorageDirectory() + "/WebEditor/CSS");
		File folderjs = new File(Environment.getExternalStorageDirectory() + "/WebEditor/JS");
		
		// mkdir creates only one level, so WebEditor must be created before its subfolders, which
		// this order ensures.
		if(!(folder.exists()))
			folder.mkdir();
		if(!(folderhtml.exists()))
			folderhtml.mkdir();
		if(!(folderphp.exists()))
			folderphp.mkdir();
		if(!(foldercss.exists()))
			foldercss.mkdir();
		if(!(folderjs.exists()))
			folderjs.mkdir();
	}
	file(String s)
	{
		fileName = s;
	}
	static String readFromFile() throws IOException 
	{
	    String ret = "";
	    File sourceFile = new File(Environment.getExternalStorageDirectory() + "/WebEditor/" + fileName);
	    // A missing file makes this throw FileNotFoundException, an IOException that is passed to
	    // the caller.
	    FileInputStream fileInputStream = new FileInputStream(sourceFile);
	        
	    if ( fileInputStream != null ) 
	    {
	        InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
	        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
	        StringBuilder stringBuilder = new StringBuilder();
	         
	        String reciveString = "";
	        
	        // readLine strips line endings, so the lines are joined with nothing between them.
	        while ( (reciveString = bufferedReader.readLine()) != null ) 
	        {
	            stringBuilder.append(reciveString);
	        }

	        // Re-insert line breaks after '>', '{', '}' and ';'
	        for(int i = 0; i < stringBuilder.toString().length();i++)
	        {
	        	// For example, "<p>" and "hi</p>" join to "<p>hi</p>" and come out as
	        	// "<p>\nhi</p>\n"; line breaks after any other character are lost.
	        	ret = ret.concat(String.valueOf(stringBuilder.toString().charAt(i)));
	        	if(stringBuilder.toString().charAt(i) == '>' || stringBuilder.toString().charAt(i) == '{' || stringBuilder.toString().charAt(i) == '}' || stringBuilder.toString().charAt(i) == ';')
	        	{
	        		ret = ret.concat("\n");
	        	}
	        }
	    }
	        
	    fileInputStream.close();
	    return ret;
	}
	void writeToFile(String data) throws IOException 
	{
	    File targetFile = new File(Environment.getExternalStorageDirectory() + "/WebEditor/" + editor.directory + fileName);
	    // createNewFile leaves an existing file as it is; the FileOutputStream below then
	    // truncates it, so each write replaces the whole content.
	    targetFile.createNewFile();
	    FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
		OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream);
	    outputStreamWriter.write(data);
	    // Closing the writer flushes its buffer and also closes the underlying FileOutputStream.
	    outputStreamWriter.close();
	}
}
