package web.editor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Lets the user write to the app's maker: hands the device's mail app a new message about this
 * app.
 */
public class contact {

    contact(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.contact)));
    }
}
