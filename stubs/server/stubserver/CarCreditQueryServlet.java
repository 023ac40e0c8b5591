/*
 * Part of the server replacement (StubServer): CarCreditQueryServlet, a driving licence's points.
 * Finds the licence by file number vdabh and ID number vsfzmhm; the same shape, with empty name,
 * class and points, and a remark saying so when there is none.
 */
package stubserver;

import org.json.JSONObject;

public class CarCreditQueryServlet implements StubServer.Servlet {
	private final Store store;

	CarCreditQueryServlet(Store store) {
		this.store = store;
	}

	@Override
	public Object serve(Request req) throws Exception {
		JSONObject l = store.find("licence", "vdabh", req.get("vdabh"), "vsfzmhm", req.get("vsfzmhm"));
		return new JSONObject().put("vdabh", req.get("vdabh")).put("vsfzmhm", req.get("vsfzmhm"))
				.put("drv_xm", l == null ? "" : l.getString("drv_xm"))
				.put("drv_zjcx", l == null ? "" : l.getString("drv_zjcx"))
				.put("drv_ljjf", l == null ? "" : l.getString("drv_ljjf")).put("res", l == null ? "0" : "1")
				.put("resultvalue", l == null ? "未查询到该驾驶证信息，请核对档案编号和驾驶证号" : "查询成功");
	}
}
