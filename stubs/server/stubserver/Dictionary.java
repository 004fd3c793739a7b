/*
 * A dictionary of the stand-in back end (see OpenAccountEndpoints, queryDictionary.ac): the keys
 * and names of a list the app offers, such as the jobs (职业), seeded from stubs/data.json.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;

public class Dictionary {

	public static class Item {
		public String key;
		public String value;
	}

	public String name;
	public List<Item> items = new ArrayList<Item>();

	/** The item of this key, or null. */
	public Item item(String key) {
		for (Item item : items) {
			if (item.key.equals(key)) {
				return item;
			}
		}
		return null;
	}
}
