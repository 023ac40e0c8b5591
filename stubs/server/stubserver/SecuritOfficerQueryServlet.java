/*
 * Part of the server replacement (StubServer): SecuritOfficerQueryServlet, the security-guard
 * check. Finds the guard by ID number idnum and guard number banum; "error" when there is none.
 */
package stubserver;

import org.json.JSONObject;

public class SecuritOfficerQueryServlet implements StubServer.Servlet {
	private final Store store;

	SecuritOfficerQueryServlet(Store store) {
		this.store = store;
	}

	@Override
	public Object serve(Request req) throws Exception {
		if (store.find("guard", "idnum", req.get("idnum"), "banum", req.get("banum")) == null) {
			return new JSONObject().put("result", "error").put("resultvalue", "未查询到该保安信息，请核对身份证号和保安号");
		}
		return new JSONObject().put("result", "success").put("resultvalue", "查询成功").put("isbaoan", "是")
				.put("idno", req.get("idnum"));
	}
}
