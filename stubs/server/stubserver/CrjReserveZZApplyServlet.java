/*
 * Part of the server replacement (StubServer): CrjReserveZZApplyServlet, the entry-exit online
 * booking, its operation chosen by fn. check takes the service account and its validator, finds the
 * applicant by ID number and name and opens an application (linkid, also kept in the session);
 * aplyinfoedit stores contact, window, pickup and appointment onto it, busiaplyinfoedit (which
 * carries no linkid) the document types onto the session's application. getareacode, getquotadate
 * and getquotatime list a city's windows, bookable days and time slots; getProvinceCode,
 * getCityCode and getDistrictCode the regions for the mailing address.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.util.List;
import java.util.UUID;

public class CrjReserveZZApplyServlet implements StubServer.Servlet {
	private static final String[] APPLICANT = {"ensurname", "engivename", "sex", "nation", "birthday",
			"birthplace", "regiareacode", "iskservant"};
	private static final String[] PLAIN = {"telephone", "emercottel", "areacode", "getwayinfoedit",
			"mailtelephone", "postareacode", "quotaday", "quotatime"};
	private static final String[] ENCODED = {"emercotname", "careacode", "mailchnname", "postcareacode", "mailaddr"};
	private final Store store;

	CrjReserveZZApplyServlet(Store store) {
		this.store = store;
	}

	@Override
	public Object serve(Request req) throws Exception {
		switch (req.get("fn")) {
		case "check":
			return check(req);
		case "getareacode":
			JSONArray windows = new JSONArray();
			for (JSONObject w : store.select("crjwindow")) {
				if (w.getString("areacode").startsWith(req.get("pfixareacode"))) {
					windows.put(area(w));
				}
			}
			return new JSONObject().put("resultdatas", windows);
		case "getquotadate":
			List<JSONObject> days = store.select("crjquota", "areacode", req.get("areacode"));
			JSONObject d = new JSONObject();
			for (int i = 1; i <= 7; i++) {
				d.put("day" + i, i <= days.size() ? days.get(i - 1).getString("day") : "");
			}
			return new JSONObject().put("resultdatas", d);
		case "getquotatime":
			JSONObject q = store.find("crjquota", "areacode", req.get("areacode"), "day", req.get("applydate"));
			JSONObject t = new JSONObject();
			for (int i = 1; i <= 4; i++) {
				t.put("time" + i, q == null ? "" : q.getString("time" + i));
			}
			return new JSONObject().put("resultdatas", t);
		case "getProvinceCode":
			return regions("");
		case "getCityCode":
			return regions(req.get("provinceCode"));
		case "getDistrictCode":
			return regions(req.get("cityCode"));
		case "aplyinfoedit":
			JSONObject a = store.find("crjapply", "linkid", req.get("linkid"));
			if (a == null) {
				return Request.result("error", "未找到预约申请，请重新核对身份");
			}
			for (String k : PLAIN) {
				a.put(k, req.get(k));
			}
			for (String k : ENCODED) {
				a.put(k, URLDecoder.decode(req.get(k), "UTF-8"));
			}
			store.save();
			req.session().put("linkid", a.getString("linkid"));
			return Request.result("success", "基本信息保存成功");
		case "busiaplyinfoedit":
			Object linkid = req.session().get("linkid");
			JSONObject b = linkid == null ? null : store.find("crjapply", "linkid", (String) linkid);
			if (b == null) {
				return Request.result("error", "请先填写基本信息");
			}
			for (String k : new String[] {"hzbtype", "hkgmacbtype", "twbtype"}) {
				b.put(k, req.get(k));
			}
			store.save();
			return Request.result("success", "办证类型保存成功");
		default:
			return Request.result("error", "未知操作");
		}
	}

	private Object check(Request req) throws Exception {
		String user = req.get("user");
		String pwd = req.get("pwd");
		if (store.find("crjaccount", "user", user, "pwd", pwd) == null || !Request.validators(user + pwd).contains(req.get("validator").toLowerCase())) {
			return Request.result("error", "接口用户校验失败");
		}
		JSONObject p = store.find("crjperson", "idnum", req.get("idnum"),
				"chnsurname", URLDecoder.decode(req.get("chnsurname"), "UTF-8"),
				"chngivename", URLDecoder.decode(req.get("chngivename"), "UTF-8"));
		if (p == null) {
			return Request.result("error", "未找到申请人信息，请核对身份证号和姓名");
		}
		String linkid = UUID.randomUUID().toString();
		store.add("crjapply", new JSONObject().put("linkid", linkid).put("idnum", p.getString("idnum")));
		req.session().put("linkid", linkid);
		JSONObject answer = Request.result("success", "身份核对成功").put("linkid", linkid)
				.put("chnname", p.getString("chnsurname") + p.getString("chngivename"));
		for (String k : APPLICANT) {
			answer.put(k, p.getString(k));
		}
		return answer;
	}

	private JSONObject regions(String parent) throws Exception {
		JSONArray list = new JSONArray();
		for (JSONObject r : store.select("crjregion", "parent", parent)) {
			list.put(area(r));
		}
		return new JSONObject().put("resultdatas", list);
	}

	private static JSONObject area(JSONObject r) throws Exception {
		return new JSONObject().put("areacode", r.getString("areacode")).put("areacodename", r.getString("areacodename"));
	}
}
