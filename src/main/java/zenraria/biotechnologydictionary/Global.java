/*
 * Static fields carrying the entry a list adapter selected on to WordActivity.
 */
package zenraria.biotechnologydictionary;

import android.app.Application;

public class Global extends Application {
    public static String moreapp="Be+Infotech";
    
    public static String id;
    public static String Word,Worddis,fav;
}
