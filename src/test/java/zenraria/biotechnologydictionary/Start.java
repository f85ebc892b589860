/*
 * Launches MainActivity under Robolectric with native graphics on a 360×640 dp xxhdpi screen and
 * prints each listed word. It then draws the window's decor view into an ARGB bitmap and writes it
 * to target/start.png as a PNG.
 */
package zenraria.biotechnologydictionary;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The host's part of starting the app: launches MainActivity, prints the listed words and saves
 * the screen to target/start.png. Run with mvn test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Start {
	@Test
	public void start() throws Exception {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.list);
		for (int i = 0; i < list.getCount(); i++) {
			System.out.println(((Message) list.getItemAtPosition(i)).getWord());
		}
		View decor = activity.getWindow().getDecorView();
		// Pre-draw listeners run first, as they would before a real frame.
		decor.getViewTreeObserver().dispatchOnPreDraw();
		// The size comes from the laid-out decor view. A zero width or height would make
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The target directory must already exist, or the stream fails to open. Try-with-resources
		// closes the stream even if compress throws.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved to target/start.png");
	}
}
