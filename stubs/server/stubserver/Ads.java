/*
 * Part of the server replacement (StubServer): the portal's index.php. Without an id it lists the
 * ads for the home screen's banner, [{pic, title, url}], each url leading back here with the ad's
 * id; with an id it answers that ad: {title, updatetime, content}. The pictures themselves are not
 * served, so the banner shows its placeholder image.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

public class Ads implements StubServer.Servlet {
	private final Store store;

	Ads(Store store) {
		this.store = store;
	}

	@Override
	public Object serve(Request req) throws Exception {
		String id = req.get("id");
		if (!id.isEmpty()) {
			JSONObject ad = store.find("ad", "id", id);
			if (ad == null) {
				return "";
			}
			return new JSONObject().put("title", ad.getString("title"))
					.put("updatetime", ad.getString("updatetime")).put("content", ad.getString("content"));
		}
		JSONArray list = new JSONArray();
		for (JSONObject ad : store.select("ad")) {
			list.put(new JSONObject().put("pic", req.base() + "/pic/" + ad.getString("id") + ".png")
					.put("title", ad.getString("title"))
					.put("url", req.base() + "/index.php?id=" + ad.getString("id")));
		}
		return list;
	}
}
