/*
 * Shows one dictionary entry chosen in a list: the title and the HTML definition come from the
 * Global fields a list adapter filled before starting this activity. The floating button toggles
 * the favourite flag, writing the new fav value to the database and updating Global.fav and the
 * icon, then shows a confirmation Snackbar and the interstitial if it has loaded. Back, from the
 * key or the toolbar's up arrow, starts MainActivity with CLEAR_TOP instead of finishing normally.
 */
package zenraria.biotechnologydictionary;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class WordActivity extends AppCompatActivity {
	TextView text;
	FloatingActionButton fab;
	MessagesAdapter dbAdp;
	/**
	 * Row id of the entry shown, parsed again from Global.id on every button tap.
	 */
	int rowId=0;
    /**
     * An instance field, whereas the list adapters read static interstitials from their own
     * activities.
     */
    public InterstitialAd mInterstitialAd;

	 @Override
		public boolean onOptionsItemSelected(MenuItem item) {
		    switch (item.getItemId()) {
		    case android.R.id.home:
		    	// Sends the toolbar up arrow through the same MainActivity navigation as the back
		    	// key.
		    	onBackPressed();
		        return true;
		    default:
		        return super.onOptionsItemSelected(item);
		    }
		}

@Override
		public void onBackPressed() {
		 // super.onBackPressed is not called, so this activity is not finished here; CLEAR_TOP
		 // removes it if MainActivity is below it in the task.
		 Intent back= new Intent(WordActivity.this, MainActivity.class);
			// clear activities above the target
			back.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(back);
		}
	 /**
	  * Builds a request that also registers one test device, then starts an asynchronous load that
	  * the button later checks with isLoaded.
	  */
	 private void requestNewInterstitial() {
			// Create an ad request. 
			AdRequest adRequest = new AdRequest.Builder()
		    .addTestDevice(
		      "E2552FB2B2C49E16273FC81DF5ED6F9A")

		    .build();

		    mInterstitialAd.loadAd(adRequest);
		}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_word);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		 
        setSupportActionBar(toolbar);

		// getSupportActionBar can return null, so the title and up arrow are set inside a try and
		// any failure is only printed.
		try {
			// Set title for action bar

			getSupportActionBar().setTitle(Global.Word);
			 getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		dbAdp = new MessagesAdapter(this);
		
		fab = (FloatingActionButton) findViewById(R.id.fab);
		
		AdView mAdView = (AdView) findViewById(R.id.adViewLearn);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(
				R.string.admob_interid));
		requestNewInterstitial();
		// Global.fav must already be set; the button opens in the state that matches the entry.
		if (Global.fav.equalsIgnoreCase("0")) {
			fab.setImageResource(R.drawable.ic_favorite_border_white_36dp);
		} else {
			fab.setImageResource(R.drawable.ic_favorite_white_36dp);
		}

		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				dbAdp.open();
				// Direction comes from Global.fav rather than the database, and the value is
				// flipped after each write so the next tap reverses it.
				if (Global.fav.equalsIgnoreCase("0")) {
				

					try {
						// If parsing fails, rowId keeps its last value, 0 at first, and that row
						// is updated.
						rowId = Integer.parseInt(Global.id);
					} catch (NumberFormatException nfe) {
						System.out.println("Could not parse " + nfe);
					}
					Global.fav="1";
					dbAdp.Updatefavbyrow(rowId, "1");

					fab.setImageResource(R.drawable.ic_favorite_white_36dp);
					// Closed before the Snackbar and the ad, so the database is not held while
					// they show.
					dbAdp.close();

					Snackbar
							.make(view, "Add Favourite Successfully ",
									Snackbar.LENGTH_LONG)
							.setAction("Action", null).show();
					if (mInterstitialAd.isLoaded()) {

						mInterstitialAd.show();
					}
				} else {
					try {
						rowId = Integer.parseInt(Global.id);
					} catch (NumberFormatException nfe) {
						System.out.println("Could not parse " + nfe);
					}
					Global.fav="0";
					dbAdp.Updatefavbyrow(rowId, "0");

					fab.setImageResource(R.drawable.ic_favorite_border_white_36dp);
					dbAdp.close();

					Snackbar
							.make(view, "Remove Favourite Successfully ",
									Snackbar.LENGTH_LONG)
							.setAction("Action", null).show();

					if (mInterstitialAd.isLoaded()) {

						mInterstitialAd.show();
					}
				}
			}
		});
		// Locate the TextView
		text = (TextView) findViewById(R.id.text);
		// FROM_HTML_MODE_COMPACT exists only from Android N onward; older versions use the
		// one-argument fromHtml.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			text.setText(Html.fromHtml(Global.Worddis,
					Html.FROM_HTML_MODE_COMPACT));
		} else {
			text.setText(Html.fromHtml(Global.Worddis));
		}
		// Lets the TextView itself scroll definitions that are longer than the screen.
		text.setMovementMethod(new ScrollingMovementMethod());
	}

}
