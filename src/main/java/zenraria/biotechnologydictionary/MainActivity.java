/*
 * Launcher screen: on create it prepares the database with createDatabase, reads every word into
 * Message rows, closes the database and shows the rows through a ListAdapter that is filtered
 * after each edit of the search field. The options menu starts the history or favourites screen,
 * or a store search for the publisher's apps. The static helpers messages, interstitial and Search
 * are shared with HistoryActivity and FavoriteActivity, which fill their lists the same way.
 */
package zenraria.biotechnologydictionary;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Launcher: copies the word database on first run and lists every word with a search field.
 */
public class MainActivity extends AppCompatActivity {
	public static InterstitialAd mInterstitialAd;
	ListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		MessagesAdapter dbAdp = new MessagesAdapter(this);
		// createDatabase is called before open, so the database is prepared before the first query
		// runs.
		dbAdp.createDatabase();
		dbAdp.open();
		adapter = new ListAdapter(this, messages(dbAdp.Wordlist()));
		dbAdp.close();
		((ListView) findViewById(R.id.list)).setAdapter(adapter);
		mInterstitialAd = interstitial(this);
		((EditText) findViewById(R.id.search))
				.addTextChangedListener(new Search() {
					@Override
					public void afterTextChanged(Editable s) {
						adapter.filter(s.toString());
					}
				});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Unknown items fall through to super, so the menu items the framework handles keep their
		// usual behaviour.
		switch (item.getItemId()) {
		case R.id.history:
			startActivity(new Intent(this, HistoryActivity.class));
			return true;
		case R.id.favorite:
			startActivity(new Intent(this, FavoriteActivity.class));
			return true;
		case R.id.moreapp:
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://search?q=pub:" + Global.moreapp)));
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	// Reads the rows of a worddic query and closes the cursor.
	static ArrayList<Message> messages(Cursor cursor) {
		ArrayList<Message> list = new ArrayList<Message>();
		// A fresh cursor sits before its first row, so this loop reads every row in query order,
		// and an empty result gives an empty list. getColumnIndexOrThrow makes a query that lacks
		// any of the four columns fail instead of reading the wrong column. The values are passed
		// in the order the Message constructor takes them: id, word, worddis, fav.
		while (cursor.moveToNext()) {
			list.add(new Message(
					cursor.getString(cursor.getColumnIndexOrThrow(MessagesAdapter.id)),
					cursor.getString(cursor.getColumnIndexOrThrow(MessagesAdapter.word)),
					cursor.getString(cursor.getColumnIndexOrThrow(MessagesAdapter.worddis)),
					cursor.getString(cursor.getColumnIndexOrThrow(MessagesAdapter.fav))));
		}
		// The cursor is closed here, so callers hand it over and must not use it again.
		cursor.close();
		return list;
	}

	static InterstitialAd interstitial(Context context) {
		// Loading starts at once, but the returned ad may not have finished loading yet.
		InterstitialAd ad = new InterstitialAd(context);
		ad.setAdUnitId(context.getResources().getString(R.string.admob_interid));
		ad.loadAd(new AdRequest.Builder().build());
		return ad;
	}

	// A search field only needs afterTextChanged.
	abstract static class Search implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	}
}
