/*
 * Backs the history list with the same row layout as the favourites list: each row shows a word
 * and a heart chosen from its fav value. Tapping the delete icon sets that row's history flag to
 * "0" and relaunches HistoryActivity; tapping the word stores the entry in Global, sets history to
 * "1" and opens WordActivity. filter rebuilds the caller's list in place from a snapshot taken at
 * construction. Each click opens the MessagesAdapter, makes one update and closes it again.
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

class HistoryListAdapter extends BaseAdapter {
	MessagesAdapter dbAdp;

	Context mContext;
	LayoutInflater inflater;
	/**
	 * The caller's own list; filter clears and refills this same object.
	 */
	private List<Message> messageList = null;
	/**
	 * Copy taken at construction that every filter call searches, so entries removed by one query
	 * can return with the next.
	 */
	private ArrayList<Message> allMessages;

	public HistoryListAdapter(Context context,
			List<Message> messageList) {
		mContext = context;
		this.messageList = messageList;
		inflater = LayoutInflater.from(mContext);
		this.allMessages = new ArrayList<Message>();
		this.allMessages.addAll(messageList);
		dbAdp = new MessagesAdapter(mContext);
	}

	public class ViewHolder {
		TextView txt;
		ImageView fav, delete;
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
			// Shares list_item_history with the favourites list, which supplies the delete icon
			// wired below.
			view = inflater.inflate(R.layout.list_item_history, null);
			// Locate the views in list_item_history.xml
			holder.txt = (TextView) view.findViewById(R.id.text);
			holder.fav = (ImageView) view.findViewById(R.id.fav);
			holder.delete = (ImageView) view.findViewById(R.id.delete);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Set the results into TextViews
		holder.txt.setText(messageList.get(position).getWord());

		// The heart still reflects favourite status in the history list: "0" in any case gives the
		// outline, anything else the filled icon.
		if (messageList.get(position).getFav().equalsIgnoreCase("0")) {
			holder.fav
					.setBackgroundResource(R.drawable.ic_favorite_border_black_36dp);

		} else {
			holder.fav.setBackgroundResource(R.drawable.ic_favorite_black_36dp);
		}

		holder.delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Must precede the update, which uses the handle open stores.
				dbAdp.open();

				int rowId = 0;
				try {
					rowId = Integer.parseInt(messageList.get(position)
							.getId());
				} catch (NumberFormatException nfe) {
					System.out.println("Could not parse " + nfe);
				}
				// Clearing history to "0" takes the word out of HistoryWordlist, which selects
				// history = "1"; fav is left unchanged.
				dbAdp.Updatehistorybyrow(rowId, "0");

				dbAdp.close();

				// The adapter's list is not edited here; HistoryActivity is started again with the
				// activities above it cleared.
				Intent intent = new Intent(mContext, HistoryActivity.class);
				// clear activities above the target
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				mContext.startActivity(intent);
				// Uses the interstitial held statically by HistoryActivity and shows it only once
				// it has loaded.
				if (HistoryActivity.mInterstitialAd.isLoaded()) {

					HistoryActivity.mInterstitialAd.show();
				}

			}
		});
		holder.txt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				dbAdp.open();

				// WordActivity takes its title, text and favourite state from these fields, so all
				// four are set before it starts.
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
				// Writing "1" keeps the entry in the history list and leaves the value as it was
				// if it was already "1".
				dbAdp.Updatebyrow(rowId, "1");

				dbAdp.close();
				Intent intent = new Intent(mContext, WordActivity.class);
				// clear activities above the target
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				mContext.startActivity(intent);

			}
		});

		return view;
	}

	// Filter the list by word
	public void filter(String charText) {
		// Case is ignored by lower-casing both the query and each word with the default locale; an
		// empty query restores the full snapshot.
		charText = charText.toLowerCase(Locale.getDefault());
		messageList.clear();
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
