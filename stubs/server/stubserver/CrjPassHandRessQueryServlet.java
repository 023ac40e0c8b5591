/*
 * Part of the server replacement (StubServer): CrjPassHandRessQueryServlet, the entry-exit progress
 * query. It answers the application of business type ywlx with the barcode whose applicant was born
 * on birthday (yyyyMMdd); otherwise the same fields empty, with the not-found note as progress.
 */
package stubserver;

import org.json.JSONObject;

public class CrjPassHandRessQueryServlet implements StubServer.Servlet {
	private final Store store;

	CrjPassHandRessQueryServlet(Store store) {
		this.store = store;
	}

	@Override
	public Object serve(Request req) throws Exception {
		JSONObject a = store.find("crjapply", "applytype", req.get("ywlx"), "barcode", req.get("barcode"));
		JSONObject p = a == null ? null : store.find("crjperson", "idnum", a.getString("idnum"), "birthday", req.get("birthday"));
		JSONObject answer = new JSONObject().put("barcode", req.get("barcode"));
		if (p == null) {
			return answer.put("applytype", "").put("chnname", "").put("enname", "").put("birthday", "")
					.put("sex", "").put("cpace", "未查询到办理进度，请核对业务类型、受理条形码和出生日期");
		}
		return answer.put("applytype", a.getString("applytype"))
				.put("chnname", p.getString("chnsurname") + p.getString("chngivename"))
				.put("enname", p.getString("ensurname") + " " + p.getString("engivename"))
				.put("birthday", p.getString("birthday")).put("sex", p.getString("sex")).put("cpace", a.getString("cpace"));
	}
}
