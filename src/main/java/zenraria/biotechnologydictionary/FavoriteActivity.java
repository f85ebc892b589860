/*
 * Builds the favourites screen: it opens the database through MessagesAdapter, turns the
 * FavoriteWordlist cursor into Message rows with MainActivity.messages, closes the database and
 * shows the rows through a FavoriteListAdapter. Each edit of the search field then filters that
 * adapter with the field's whole text.
 */
package zenraria.biotechnologydictionary;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Lists the favourite words (fav "1").
 */
public class FavoriteActivity extends AppCompatActivity {
	public static InterstitialAd mInterstitialAd;
	FavoriteListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		MessagesAdapter dbAdp = new MessagesAdapter(this);
		dbAdp.open();
		adapter = new FavoriteListAdapter(this, MainActivity.messages(dbAdp.FavoriteWordlist()));
		// Closing here is possible because messages has already copied every row into the list and
		// closed the cursor, so the adapter never touches the database.
		dbAdp.close();
		((ListView) findViewById(R.id.list)).setAdapter(adapter);
		mInterstitialAd = MainActivity.interstitial(this);
		((EditText) findViewById(R.id.search))
				.addTextChangedListener(new MainActivity.Search() {
					@Override
					public void afterTextChanged(Editable s) {
						adapter.filter(s.toString());
					}
				});
	}
}
