/*
 * Robolectric tests that drive the app through its screens. Each test clicks rows, buttons and
 * menu items, then uses next to follow the started intent into the new activity. Results are
 * checked on screen, through the lists' Message items and row views, and in the database, where
 * marked lists the words whose history or fav column holds "1". Positions and counts assume the
 * bundled list of twelve words, with Antibody at 0, DNA at 3 and Enzyme at 4.
 */
package zenraria.biotechnologydictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * JUnit makes a new test instance for each test, so every test starts from its own freshly
	 * set-up MainActivity.
	 */
	MainActivity main = Robolectric.setupActivity(MainActivity.class);

	static ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.list);
	}

	static List<String> words(Activity activity) {
		List<String> words = new ArrayList<String>();
		ListView list = list(activity);
		for (int i = 0; i < list.getCount(); i++) {
			words.add(((Message) list.getItemAtPosition(i)).getWord());
		}
		return words;
	}

	static View row(Activity activity, int position, int id) {
		ListView list = list(activity);
		// Passing a null convertView makes the adapter build a new row from its current data.
		// Passing id 0 returns the whole row.
		View row = list.getAdapter().getView(position, null, list);
		return id == 0 ? row : row.findViewById(id);
	}

	// Builds the activity that the last click started, as Android would.
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity removes the intent from the queue, so each started activity is
		// followed only once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Building from the intent hands the new activity its extras, such as the chosen word, as
		// a real launch would.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	// The words whose column holds "1" in the app's database.
	List<String> marked(String column) {
		List<String> words = new ArrayList<String>();
		// Only the value "1" is bound. The column name comes from MessagesAdapter's constants, and
		// the query reads the same worddic file the app writes.
		Cursor cursor = new DataBaseHelper(main).getReadableDatabase()
				.rawQuery("select word from worddic where " + column + " = ?", new String[] {"1"});
		while (cursor.moveToNext()) {
			words.add(cursor.getString(0));
		}
		cursor.close();
		return words;
	}

	WordActivity open(int position) {
		row(main, position, 0).performClick();
		return next(main, WordActivity.class);
	}

	static String snackbar(WordActivity word) {
		// Idling the main looper lets the queued snackbar appear before its text is read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return ((TextView) word.findViewById(android.support.design.R.id.snackbar_text)).getText()
				.toString();
	}

	@Test
	public void startListsEveryBundledWordWithEmptyHearts() {
		assertEquals(12, words(main).size());
		assertEquals("Antibody", words(main).get(0));
		assertEquals(R.drawable.ic_favorite_border_black_36dp,
				shadowOf(row(main, 0, R.id.fav).getBackground()).getCreatedFromResId());
	}

	@Test
	public void searchIgnoresCaseAndEmptyShowsAll() {
		EditText search = (EditText) main.findViewById(R.id.search);
		search.setText("GEN");
		// Transgenic matches "GEN" in the middle of the word, so the filter matches substrings
		// regardless of case, not just prefixes.
		assertEquals(List.of("Gene", "Genome", "Transgenic"), words(main));
		search.setText("");
		assertEquals(12, words(main).size());
	}

	@Test
	public void openingAWordMarksHistoryAndShowsItsDefinition() {
		WordActivity word = open(3);
		assertEquals(List.of("DNA"), marked(MessagesAdapter.history));
		assertEquals("DNA", ((Toolbar) word.findViewById(R.id.toolbar)).getTitle());
		String text = ((TextView) word.findViewById(R.id.text)).getText().toString();
		assertTrue(text.startsWith("Deoxyribonucleic acid: the double-stranded molecule"));
		// Asserts that no "<" reaches the shown definition text.
		assertFalse(text.contains("<"));
	}

	@Test
	public void favouriteButtonTogglesAndBackShowsTheHeart() {
		WordActivity word = open(4);
		word.findViewById(R.id.fab).performClick();
		assertEquals(List.of("Enzyme"), marked(MessagesAdapter.fav));
		assertEquals("Add Favourite Successfully ", snackbar(word));
		word.onBackPressed();
		// Pressing back in WordActivity starts a new MainActivity, whose row 4 must now show the
		// filled heart.
		MainActivity again = next(word, MainActivity.class);
		assertEquals(R.drawable.ic_favorite_black_36dp,
				shadowOf(row(again, 4, R.id.fav).getBackground()).getCreatedFromResId());

		// The same button on the same word removes the favourite again, so the button toggles the
		// fav column.
		word.findViewById(R.id.fab).performClick();
		assertEquals(List.of(), marked(MessagesAdapter.fav));
		assertEquals("Remove Favourite Successfully ", snackbar(word));
	}

	@Test
	public void historyListsOpenedWordsAndDeleteTakesOneOut() {
		open(1);
		open(6);
		shadowOf(main).clickMenuItem(R.id.history);
		HistoryActivity history = next(main, HistoryActivity.class);
		// Bioreactor (position 1) and Gene (position 6) appear in history, in that order.
		assertEquals(List.of("Bioreactor", "Gene"), words(history));

		row(history, 1, R.id.text).performClick();
		next(history, WordActivity.class);
		row(history, 0, R.id.delete).performClick();
		// Deleting restarts HistoryActivity, and the rebuilt list has only Gene left.
		assertEquals(List.of("Gene"), words(next(history, HistoryActivity.class)));
	}

	@Test
	public void favouritesListFavouredWordsAndDeleteUnfavours() {
		open(2).findViewById(R.id.fab).performClick();
		shadowOf(main).clickMenuItem(R.id.favorite);
		FavoriteActivity favorite = next(main, FavoriteActivity.class);
		assertEquals(List.of("Cloning"), words(favorite));

		row(favorite, 0, R.id.text).performClick();
		next(favorite, WordActivity.class);
		row(favorite, 0, R.id.delete).performClick();
		assertEquals(List.of(), words(next(favorite, FavoriteActivity.class)));
		// Deleting from the favourites list clears the fav column in the database as well as the
		// row on screen.
		assertEquals(List.of(), marked(MessagesAdapter.fav));
	}

	@Test
	public void moreAppsSearchesTheStoreForThePublisher() {
		shadowOf(main).clickMenuItem(R.id.moreapp);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://search?q=pub:Be+Infotech", intent.getDataString());
	}
}
