/*
 * Part of the server replacement (StubServer): RealNameAutcaServlet, the real-name check. The name,
 * sex, ID number and nation the user gives (name and sex URL-encoded twice by the app, the nation as
 * minzhu, an id of the app's nation list) must match an entry of the ID-card register ("idcard"
 * records); on a match that entry becomes the user's identificationcardinfo, which the next login
 * hands out.
 */
package stubserver;

import org.json.JSONObject;

import java.net.URLDecoder;

public class RealNameAutcaServlet implements StubServer.Servlet {
	private final Store store;

	RealNameAutcaServlet(Store store) {
		this.store = store;
	}

	@Override
	public Object serve(Request req) throws Exception {
		String idnum = req.get("idnum");
		JSONObject ans = new JSONObject().put("idno", idnum);
		JSONObject user = store.find("user", "unid", req.get("unid"));
		JSONObject card = store.find("idcard", "idnum", idnum,
				"username", URLDecoder.decode(URLDecoder.decode(req.get("username"), "UTF-8"), "UTF-8"),
				"sex", URLDecoder.decode(URLDecoder.decode(req.get("sex"), "UTF-8"), "UTF-8"), "minzhu", req.get("minzhu"));
		if (user == null || card == null) {
			return ans.put("authenticationResult", "0").put("resultvalue", "实名认证失败，身份信息不符");
		}
		user.put("identificationcardinfo", new JSONObject(card, new String[] {"idnum", "username", "sex", "minzhu", "csrq"}));
		store.save();
		return ans.put("authenticationResult", "1").put("resultvalue", "实名认证成功");
	}
}
