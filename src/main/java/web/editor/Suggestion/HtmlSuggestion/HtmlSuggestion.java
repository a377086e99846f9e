/*
 * Works out which HTML tag or attribute the user is typing just before the cursor of an EditText,
 * and publishes the result through static fields. The constructor walks back from the cursor until
 * it meets '<', '>', a space or the start of the text. TYPED_KEYWORD_HTML then holds one of three
 * things: the partial tag starting with '<', the characters typed after a space inside a tag (with
 * IsKeyWord_not_tag_true set), or an empty string when the cursor is not inside a tag. The keyWord
 * and keyWord_not_tag arrays hold the tag and attribute snippets to match against. Because all
 * state is static, each new instance overwrites the previous result.
 */
package web.editor.Suggestion.HtmlSuggestion;

import android.widget.EditText;

import web.editor.editor;

public class HtmlSuggestion 
{
	/**
	 * Result of the last scan, shared by every caller: "<di" when the cursor follows "<di", or
	 * "hr" in "<a hr" with IsKeyWord_not_tag_true set.
	 */
	public static String TYPED_KEYWORD_HTML = "";
	/**
	 * Working copy of the editor text; each exit path of the scan blanks it again.
	 */
	private static String text = "";
	private static boolean IsSuggestionMenuAlive = false;
	/**
	 * True only when the scan met a space and then a '<' before any '>', that is, when the cursor
	 * is in an attribute position.
	 */
	public static boolean IsKeyWord_not_tag_true = false;
	/**
	 * Opening markup for a coloured span; endBlock closes it.
	 */
	static String firstBlock_tag_color = "<font color=\"#9003C0\">";
	static String firstBlock_value_color = "<font color=\"#0B5A00\">";
	static String endBlock = "</font>";
	
	/**
	 * Attribute snippets, each ending in an empty quoted value, for the attribute case flagged by
	 * IsKeyWord_not_tag_true.
	 */
	public static String keyWord_not_tag[] = {"href=\" \"","title=\" \"","code=\" \"","src=\" \"","name=\" \"","shape=\" \"","width=\" \"","height=\" \"",
			"alt=\" \"","usemap=\" \"","coords=\" \"","downloads=\" \"","hreflang=\" \"","media=\" \"","nohref=\" \"","rel=\" \"","target=\" \"",
			"type=\" \"","color=\" \"","size=\" \"","dir=\" \"","cite=\" \"","id=\" \"","style=\" \"","span=\" \"","list=\" \"",
			"value=\" \"","face=\" \"","cols=\" \"","action=\" \"","for=\" \"","onclick=\" \"","icon=\" \"","charset=\" \"",
			"content=\" \"","min=\" \"","max=\" \"","data=\" \"","start=\" \"","oninput=\" \"","rows=\" \"","datetime=\" \"",
			"kind=\" \"","srclang=\" \""};
	
	/**
	 * Tag snippets: paired tags are written with a space between the opening and closing tag, and
	 * void tags stand alone.
	 */
	public static String keyWord[] = {"<i> </i>","<u> </u>","<a> </a>","<b> </b>","<p> </p>","<q> </q>","<s> </s>","<u> </u>","<hr>",
			"<dt>","<dd>","<br>","<h1> </h1>","<h2> </h2>","<h3> </h3>","<h4> </h4>","<h5> </h5>","<h6> </h6>","<tt> </tt>","<rt> </rt>","<rp> </rp>",
			"<dl> </dl>","<ol> </ol>","<ul> </ul>","<li> </li>","<tr> </tr>","<td> </td>","<th> </th>","<em> </em>","<hx> </hx>","<tt> </tt>","<col>",
			"<img>","<wbr>","<!-- -->","<bdi> </bdi>","<bdo> </bdo>","<big> </big>","<dfn> </dfn>","<div> </div>","<pre> </pre>","<kbd> </kbd>","<sub> </sub>",
			"<sup> </sup>","<map> </map>","<del> </del>","<ins> </ins>","<dir> </dir>","<var> </var>","<nav> </nav>","<area>","<meta>","<base>","<link>",
			"<html> </html>","<head> </head>","<abbr> </abbr>","<body> </body>","<cite> </cite>","<code> </code>","<samp> </samp>","<font>","<mark> </mark>",
			"<menu> </menu>","<span> </span>","<time> </time>","<main> </main>","<ruby> </ruby>","<form> </form>","<nobr> </nobr>","<param>","<track>",
			"<input>","<frame>","<embed>","<title> </title>","<aside> </aside>","<audio> </audio>","<table> </table> ","<thead> </thead>","<tbody> </tbody>","<tfoot> </tfoot>",
			"<label> </label>","<meter> </meter>","<small> </small>","<source>","<option> ","<keygen>","<applet> </applet>","<center> </center>","<script> </script>",
			"<iframe> </iframe>","<legend> </legend> ","<select> </select> "," <strike> </strike>","<strong> </strong>","<button> </button>","<canvas> </canvas>",
			"<dialog> </dialog>","<figure> </figure>","<footer> </footer>","<header> </header>","<object> </object>","<output> </output>","<option> </option>",
			"<video> </video>","<style> </style>","<section> </section>","<acronym> </acronym>","<address> </address> ","<article> </article>",
			"<caption> </caption>","<details> </details>","<summary> </summary>","<!DOCTYPE>","<basefont>","<noscript> </noscript>","<colgroup> </colgroup>",
			"<frameset> </frameset>","<noframes> </noframes>","<textarea> </textarea>","<fieldset> </fieldset>","<datalist> </datalist>","<menuitem> </menuitem>",
			"<optgroup> </optgroup>","<progress> </progress>","<blockquote> </blockquote>","<figcaption> </figcaption>"};
	
	
	// Scans backwards from the cursor to collect the tag being typed
	public HtmlSuggestion(EditText editText,editor editor)
	{
		text = editText.getText().toString();
		// Both outputs are reset first, so a scan that finds no tag leaves them as "" and false.
		TYPED_KEYWORD_HTML = "";
		IsKeyWord_not_tag_true = false;
		
			// Starts at the character just left of the cursor; with the cursor at position 0 the
			// loop never runs and the result stays "".
			for(int i = (editText.getSelectionStart())-1;i>=0;i--)
			{
				// A '>' before any '<' means the cursor sits after a closed tag, so nothing is
				// being typed.
				if(text.charAt(i) == '>')
				{
					TYPED_KEYWORD_HTML = "";
					text = "";
					break;
				}
				else if(text.charAt(i) == '<')
				{	
					// Prepending builds the word right to left: typing "<di" collects 'i', then
					// 'd', then '<', giving "<di".
					TYPED_KEYWORD_HTML = String.valueOf(text.charAt(i)).concat(TYPED_KEYWORD_HTML);
					text = "";
					
					break;
				}
				else if(i == 0 && text.charAt(i) != '<')
				{
					// Reached at the start of the text without meeting '<'; a space at index 0
					// also lands here, because this test comes before the space test.
					TYPED_KEYWORD_HTML = "";
					text = "";
					break;
				}
				else if(text.charAt(i) == ' ')
				{
					// A space means the characters collected so far may be an attribute name, so
					// look further back for the opening '<'.
					for(int j = i-1; j>=0;j--)
					{
						if(text.charAt(j) == '>')
						{
							TYPED_KEYWORD_HTML = "";
							text = "";
							return;
						}
						else if(text.charAt(j) == '<')
						{							
							// TYPED_KEYWORD_HTML keeps the characters after the space: for "<a
							// hr", j finds '<' at 0, and the result is "hr" with this flag true.
							IsKeyWord_not_tag_true = true;
							text = "";
							return;
						}
						else if(j == 0 && text.charAt(j) != '<')
						{
							TYPED_KEYWORD_HTML = "";
							text = "";
							return;
						}
					}
					return;
				}
				else
				{
					// Any other character extends the word on the left, since the scan runs right
					// to left.
					TYPED_KEYWORD_HTML = String.valueOf(text.charAt(i)).concat(TYPED_KEYWORD_HTML);
				}
			}
	}
}
