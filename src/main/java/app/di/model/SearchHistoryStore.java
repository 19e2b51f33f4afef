/*
 * Keeps a newest-first history of search text in the private SharedPreferences file
 * "search_history", keyed by a second-resolution timestamp. Saving text through removeItem deletes
 * the entries holding the same text and rewrites it under the current time, so a repeated search
 * moves to the front. getItems sorts the keys and returns up to historyLimit of the newest
 * entries. Each write commits synchronously before it returns.
 */
package app.di.model;

import android.content.Context;
import android.content.SharedPreferences;

import app.contract.ItemsHolder;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

public class SearchHistoryStore extends ItemsHolder {
	/**
	 * Set once by getInstance; later calls return this object and ignore their own context and
	 * size arguments.
	 */
	public static SearchHistoryStore instance;

    public SearchHistoryStore(Context context, int size) {
		this.context = context.getApplicationContext();
		this.historyLimit = size;
	}

	public static SearchHistoryStore getInstance(Context context, int size) {
		synchronized (SearchHistoryStore.class) {
			if (instance == null) {
				synchronized (SearchHistoryStore.class) {
					if (instance == null) {
						instance = new SearchHistoryStore(context, size);
					}
				}
			}
			return instance;
		}
	}

	@Override
	public void clearItems() {
		SharedPreferences.Editor editor = context.getSharedPreferences("search_history",
				Context.MODE_PRIVATE).edit();
		editor.clear();
		editor.commit();
	}

	@Override
	public void removeItem(String item) {
		Map<String, ?> hs = getAllEntries();

		// Drop older entries with the same text, then store it under the current timestamp
		Iterator<?> iterator = hs.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();

			// While the file has any entries, item must be non-null, because equals is called on
			// it.
			if (item.equals(entry.getValue())) {
				removeEntry((String) entry.getKey());
			}
		}
		String message = "save==" + item;
		// Keys have one-second resolution, so two saves in the same second share a key and the
		// later value replaces the earlier one.
		putEntry(currentKey(), item);
	}

	@Override
	public ArrayList<TimedText> getItems() {
		Map<String, ?> hs = getAllEntries();
		ArrayList<TimedText> alist = new ArrayList<TimedText>();
		Map<String, ?> timedT = getAllEntries();

		Object[] oa = timedT.keySet().toArray();

		// Keys are timestamps, so the newest entries are at the end
		Arrays.sort(oa);

		// With 7 stored keys and historyLimit 5, size is 5 and the loop reads oa[6] down to oa[2],
		// newest first. With 3 keys it returns all 3. A limit of 0 or less gives an empty list.
		int size = oa.length >= historyLimit ? historyLimit : oa.length;

		for (int i = 1; i <= size; i++) {
			// The cast relies on every stored value being a String, which is what putEntry writes.
			TimedText t = new TimedText((String) oa[oa.length - i],
					(String) timedT.get(oa[oa.length - i]));
			alist.add(t);
		}

        String message = "==sortHistory==" + new Gson().toJson(alist);

		return alist;
	}

	public Context context;
	/**
	 * The pattern has fixed width and zero padding, so plain string sorting of keys matches time
	 * order.
	 */
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
	/**
	 * The constructor overwrites this default with its size argument.
	 */
	public int historyLimit = 5;

	public String currentKey() {
		return dateFormat.format(new Date());
	}

	public Map<String, ?> getAllEntries() {
		return context.getSharedPreferences("search_history",
				Context.MODE_PRIVATE).getAll();
	}

	public void putEntry(String key, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences("search_history",
				Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		editor.commit();
	}

	public void removeEntry(String key) {
		SharedPreferences.Editor editor = context.getSharedPreferences("search_history",
				Context.MODE_PRIVATE).edit();
		editor.remove(key);
		editor.commit();
	}

}
