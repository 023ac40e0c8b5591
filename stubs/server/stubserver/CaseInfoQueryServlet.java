/*
 * Part of the server replacement (StubServer): CaseInfoQueryServlet, the case lookup. Finds the
 * cases of type ajlx where the person of role rylx (bar reporter, bhr victim) has the name
 * bar_xm / bhr_xm (URL-encoded once by the app) and the ID number idno, with their coercive
 * measures; "error" with an empty list when there is none.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.util.List;

public class CaseInfoQueryServlet implements StubServer.Servlet {
	private static final String[] KEYS = {"casebh", "casedwname", "casejyaq", "casename", "caseproperty",
			"caseryname", "casestate", "cbdwname", "cbrname", "id", "listQzcs"};
	private final Store store;

	CaseInfoQueryServlet(Store store) {
		this.store = store;
	}

	@Override
	public Object serve(Request req) throws Exception {
		String rylx = req.get("rylx");
		String name = URLDecoder.decode(req.get(rylx + "_xm"), "UTF-8");
		List<JSONObject> found = store.select("case", "ajlx", req.get("ajlx"), rylx + "_xm", name,
				rylx + "_idno", req.get("idno"));
		JSONArray cases = new JSONArray();
		for (JSONObject c : found) {
			cases.put(new JSONObject(c, KEYS));
		}
		boolean any = cases.length() > 0;
		return new JSONObject().put("result", any ? "success" : "error").put("resultcount", cases.length())
				.put("resultvalue", any ? "查询到" + cases.length() + "条案件信息" : "未查询到相关案件信息")
				.put("resultdatas", cases);
	}
}
