/*
 * Backs the favourites list: each row shows a word and a filled or outlined heart chosen from its
 * fav value. Tapping the delete icon sets that row's fav flag to "0" in the database and
 * relaunches FavoriteActivity. Tapping the word copies the entry into Global, sets its history
 * flag to "1" and opens WordActivity. filter narrows the list shown, which is the caller's own
 * list, in place from a snapshot taken at construction, and each click opens and closes the shared
 * MessagesAdapter around a single update.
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

public class FavoriteListAdapter extends BaseAdapter {
	/**
	 * One database wrapper per adapter, opened and closed inside each click rather than held open.
	 */
	MessagesAdapter dbAdp;
    
	Context mContext;
	LayoutInflater inflater;
	/**
	 * The list passed in by the caller is displayed directly, so filter's clear and refill also
	 * change the caller's list.
	 */
	private List<Message> messageList = null;
	/**
	 * Snapshot of the starting entries; filter always searches this, so widening a query brings
	 * back entries an earlier query removed.
	 */
	private ArrayList<Message> allMessages;

	public FavoriteListAdapter(Context context,
			List<Message> messageList) {
		mContext = context;
		this.messageList = messageList;
		inflater = LayoutInflater.from(mContext);
		this.allMessages = new ArrayList<Message>();
		this.allMessages.addAll(messageList);
		dbAdp=new MessagesAdapter(mContext);
	}

	public class ViewHolder {
		TextView txt;
		ImageView fav,delete;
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
		// The id is just the position, so it refers to a different entry after filtering.
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ViewHolder holder;
		// A null view means no recycled row exists yet; otherwise the holder kept in the tag saves
		// repeating the findViewById lookups.
		if (view == null) {
			holder = new ViewHolder();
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

		// Only the text "0", in any case, gives the outlined heart; every other value, empty
		// included, shows the filled one.
		if (messageList.get(position).getFav().equalsIgnoreCase("0")) {
			holder.fav.setBackgroundResource(R.drawable.ic_favorite_border_black_36dp);
			
			
		} else {
			holder.fav.setBackgroundResource(R.drawable.ic_favorite_black_36dp);
		}
		holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            	
            	// The update writes through the handle that open stores, so open has to run first.
            	dbAdp.open();


        	    // If the id does not parse, rowId stays 0 and the update targets the row whose id
        	    // is 0.
        	    int rowId = 0;
        	    try {
        	       rowId = Integer.parseInt(messageList.get(position).getId());
        	    } catch(NumberFormatException nfe) {
        	       System.out.println("Could not parse " + nfe);
        	    }
        	   dbAdp  .UpdateFavoritebyrow(rowId, "0");


        	
        		dbAdp.close();
        		
				// messageList is not edited after the row is cleared; the activity is started
				// again with any activities above it removed.
				Intent intent = new Intent(mContext, FavoriteActivity.class);
				// clear activities above the target
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				mContext.startActivity(intent);
				// Reads the interstitial held statically by FavoriteActivity and shows it only
				// once loading has finished.
				if(FavoriteActivity.mInterstitialAd.isLoaded()){
					
					
					FavoriteActivity.mInterstitialAd.show();
				}
				
            }
        });
		holder.txt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
				dbAdp.open();
				
				
				// WordActivity reads these static Global fields in onCreate, so they must be set
				// before the activity is started.
				Global.id=(messageList.get(position).getId());
				Global.Word=(messageList.get(position).getWord());
				Global.Worddis=(messageList.get(position).getWorddis());
				Global.fav=(messageList.get(position).getFav());

			    int rowId = 0;
			    try {
			       rowId = Integer.parseInt(Global.id);
			    } catch(NumberFormatException nfe) {
			       System.out.println("Could not parse " + nfe);
			    }
			   // Setting history to "1" makes the word match HistoryWordlist, which selects rows
			   // whose history is "1".
			   dbAdp  .Updatebyrow(rowId, "1");
				
				
				   		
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
		// Both sides are lower-cased with the default locale, so "DNA" is matched by the query
		// "dn".
		charText = charText.toLowerCase(Locale.getDefault());
		messageList.clear();
		// An empty query restores every snapshot entry; otherwise only words containing the query
		// as a substring are kept, in snapshot order.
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
