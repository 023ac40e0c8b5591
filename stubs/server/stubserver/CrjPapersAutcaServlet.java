/*
 * Part of the server replacement (StubServer): CrjPapersAutcaServlet, the entry-exit permit check.
 * The user is found by unid and loginname; the pass number and ID number must match an entry of
 * the permit register ("crjpermit" records); on a match it becomes the user's crjverifyinfo, which
 * the next login hands out.
 */
package stubserver;

import org.json.JSONObject;

public class CrjPapersAutcaServlet implements StubServer.Servlet {
	private static final String[] KEYS = {"capplareacode", "chnname", "cpasstype", "p_apprdate", "p_passno", "p_passvali"};
	private final Store store;

	CrjPapersAutcaServlet(Store store) {
		this.store = store;
	}

	@Override
	public Object serve(Request req) throws Exception {
		String idnum = req.get("idnum");
		JSONObject user = store.find("user", "unid", req.get("unid"), "loginname", req.get("loginname"));
		JSONObject permit = store.find("crjpermit", "p_passno", req.get("passno"), "idnum", idnum);
		if (user == null || permit == null) {
			return new JSONObject().put("idno", idnum).put("authenticationResult", "出入境证件认证失败，信息不符");
		}
		user.put("crjverifyinfo", new JSONObject(permit, KEYS));
		store.save();
		return new JSONObject().put("idno", idnum).put("authenticationResult", "出入境证件认证成功");
	}
}
