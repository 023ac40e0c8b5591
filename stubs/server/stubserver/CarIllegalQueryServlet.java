/*
 * Part of the server replacement (StubServer): CarIllegalQueryServlet, a car's non-site
 * violations. Finds the vehicle by plate carid (URL-encoded once by the app) and type cartype and
 * checks its identification number carno: illegalflag 0 when that fails, 1 with the violation
 * records, 2 when the vehicle has none.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLDecoder;

public class CarIllegalQueryServlet implements StubServer.Servlet {
	private static final String[] KEYS = {"carid", "carlimitedspeed", "carno", "carspeed", "cartype",
			"cartypename", "dealtype", "dealtypename", "lllegaladdress", "lllegaldept", "lllegaldeptname",
			"lllegalid", "lllegaltime", "lllegaltype", "lllegaltypename", "paytype", "paytypename"};
	private final Store store;

	CarIllegalQueryServlet(Store store) {
		this.store = store;
	}

	@Override
	public Object serve(Request req) throws Exception {
		String carid = URLDecoder.decode(req.get("carid"), "UTF-8");
		String cartype = req.get("cartype");
		JSONArray list = new JSONArray();
		int flag = 0;
		if (store.find("vehicle", "carid", carid, "cartype", cartype, "carno", req.get("carno")) != null) {
			for (JSONObject v : store.select("violation", "carid", carid, "cartype", cartype)) {
				list.put(new JSONObject(v, KEYS));
			}
			flag = list.length() > 0 ? 1 : 2;
		}
		return new JSONObject().put("illegalflag", flag).put("illegalresult", list);
	}
}
