/*
 * Part of the server replacement (StubServer): LicensAutcaServlet, the driving-licence check. The
 * name (URL-encoded twice by the app), ID number and file number must match an entry of the
 * licence register ("driverlicence" records); on a match it becomes the user's licenseinfo, which
 * the next login hands out.
 */
package stubserver;

import org.json.JSONObject;

import java.net.URLDecoder;

public class LicensAutcaServlet implements StubServer.Servlet {
	private final Store store;

	LicensAutcaServlet(Store store) {
		this.store = store;
	}

	@Override
	public Object serve(Request req) throws Exception {
		String idnum = req.get("idnum");
		JSONObject user = store.find("user", "unid", req.get("unid"));
		JSONObject licence = store.find("driverlicence", "sfzmhm", idnum, "dabh", req.get("lincfilenum"),
				"xm", URLDecoder.decode(URLDecoder.decode(req.get("chnname"), "UTF-8"), "UTF-8"));
		if (user == null || licence == null) {
			return new JSONObject().put("idno", idnum).put("authenticationResult", "驾驶证认证失败，信息不符");
		}
		user.put("licenseinfo", new JSONObject(licence, new String[] {"dabh", "sfzmhm", "xm"}));
		store.save();
		return new JSONObject().put("idno", idnum).put("authenticationResult", "驾驶证认证成功");
	}
}
