/*
 * Declares an activity that only inherits base Activity behaviour.
 */
package activities;

import android.app.Activity;

public class Gallery_Image_Activity extends Activity {

}
