package zenraria.biotechnologydictionary;

/**
 * One row of the worddic table as the lists show it.
 */
public class Message {
	/**
	 * Kept as the cursor's text; nothing is parsed, so a favourite's fav holds "1", not a number.
	 */
	private String id, word, worddis, fav;

	public Message(String id, String word, String worddis, String fav) {
		this.id = id;
		this.word = word;
		this.worddis = worddis;
		this.fav = fav;
	}

	public String getId() {
		return id;
	}

	public String getWord() {
		return word;
	}

	public String getWorddis() {
		return worddis;
	}

	public String getFav() {
		return fav;
	}
}
