/*
 * Backs the main word list: each row shows a word with a filled or outlined heart chosen from its
 * fav value, and tapping the row records the word in history and opens it. The click copies the
 * entry into Global, sets its history flag to "1" through MessagesAdapter, starts WordActivity and
 * then shows MainActivity's interstitial if it has loaded. filter rebuilds the list on screen,
 * which is the caller's own list, from a snapshot taken at construction.
 */
package zenraria.biotechnologydictionary;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListAdapter extends BaseAdapter {
	MessagesAdapter dbAdp;

	Context mContext;
	LayoutInflater inflater;
	/**
	 * Displayed directly and mutated by filter, so the caller's list changes as well.
	 */
	private List<Message> messageList = null;
	/**
	 * Unchanging copy of the starting entries that filter searches.
	 */
	private ArrayList<Message> allMessages;

	public ListAdapter(Context context, List<Message> messageList) {
		mContext = context;
		this.messageList = messageList;
		inflater = LayoutInflater.from(mContext);
		this.allMessages = new ArrayList<Message>();
		this.allMessages.addAll(messageList);
		dbAdp = new MessagesAdapter(mContext);
	}

	public class ViewHolder {
		TextView txt;
		ImageView fav;
	}

	@Override
	public int getCount() {
		return messageList.size();
	}

	@Override
	public Message getItem(int position) {
		return messageList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			// list_item has no delete icon, so this holder keeps only the text and the heart.
			view = inflater.inflate(R.layout.list_item, null);
			// Locate the views in list_item.xml
			holder.txt = (TextView) view.findViewById(R.id.text);
			holder.fav = (ImageView) view.findViewById(R.id.fav);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Set the results into TextViews
		holder.txt.setText(messageList.get(position).getWord());

		if (messageList.get(position).getFav().equalsIgnoreCase("0")) {
			holder.fav
					.setBackgroundResource(R.drawable.ic_favorite_border_black_36dp);

		} else {
			holder.fav.setBackgroundResource(R.drawable.ic_favorite_black_36dp);
		}

		// Listen for ListView Item Click
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Opened before the update, which writes through the handle set by open.
				dbAdp.open();

				Global.id = (messageList.get(position).getId());
				Global.Word = (messageList.get(position).getWord());
				Global.Worddis = (messageList.get(position)
						.getWorddis());
				Global.fav = (messageList.get(position).getFav());

				int rowId = 0;
				try {
					rowId = Integer.parseInt(Global.id);
				} catch (NumberFormatException nfe) {
					System.out.println("Could not parse " + nfe);
				}
				// Marks the word as viewed so that HistoryWordlist, which selects history = "1",
				// returns it.
				dbAdp.Updatebyrow(rowId, "1");

				dbAdp.close();
				Intent intent = new Intent(mContext, WordActivity.class);
				// clear activities above the target
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				mContext.startActivity(intent);
				// The interstitial is read from MainActivity's static field and shown only once
				// loading has finished.
				if (MainActivity.mInterstitialAd.isLoaded()) {

					MainActivity.mInterstitialAd.show();
				}

			}
		});

		return view;
	}

	// Filter the list by word
	public void filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
		messageList.clear();
		// An empty query shows every entry; otherwise a word is kept when it contains the query,
		// both lower-cased, e.g. "Gene" for "ge".
		if (charText.length() == 0) {
			messageList.addAll(allMessages);
		} else {
			for (Message wp : allMessages) {
				if (wp.getWord().toLowerCase(Locale.getDefault())
						.contains(charText)) {
					messageList.add(wp);
				}
			}
		}
		notifyDataSetChanged();
	}
}
