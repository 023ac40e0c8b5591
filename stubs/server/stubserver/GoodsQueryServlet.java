/*
 * Part of the server replacement (StubServer): GoodsQueryServlet, the register of personal items
 * (records of table "goods", each under the keys the app's item parser reads). formAction goodsAdd,
 * goodsEdit and goodsDel change the user's items; getAllByUser and getAllByUserLost page them;
 * getGoodsClaimList pages other users' lost items of a type whose code matches. Every parameter
 * comes Base64 as the app sends it, except the picture (imagedatatype), kept as sent.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class GoodsQueryServlet implements StubServer.Servlet {
	/** The item fields the forms send, each under this name with a capital first letter. */
	private static final String[] FORM = ("appliCrowd batteryCode batteryModel brands buyPrice buyShop buyShopAddress"
			+ " buyTime cdromType certCode chassisCode color digitalPixel goodsSeries goodsSize goodsStyle"
			+ " graphicsCapacity graphicsCardType harddiskCapacity keyboardType macCode1 macCode2 marketDate medium"
			+ " memoryCapacity mobileThickness model motorCode networkCardNum networkCardType1 networkCardType2"
			+ " networkStandard operateSystem opticalZoom phoneCode1 phoneCode2 placeOrigin purchaseState"
			+ " screenProportion screenResolution screenSize screenType serialCode touchScreen watchShape").split(" ");
	/** What a list answers for each item: the form's fields, the loss report's and the server's own. */
	private static final String[] ALL = (String.join(" ", FORM) + " lossDate memo statusCode hasCallPoliceCode"
			+ " changeTime createTime goodsName goodsType hasCallPolice loginName mobilePhone nuclearLoad photo"
			+ " sfbz status unid userIdcard userName").split(" ");

	private final Store store;

	GoodsQueryServlet(Store store) {
		this.store = store;
	}

	private static String param(Request req, String name) {
		return new String(Base64.getDecoder().decode(req.get(name)), StandardCharsets.UTF_8);
	}

	@Override
	public Object serve(Request req) throws Exception {
		String action = param(req, "formAction");
		String user = param(req, "loginname");
		if (action.equals("goodsAdd") || action.equals("goodsEdit")) {
			JSONObject item;
			if (action.equals("goodsAdd")) {
				item = new JSONObject().put("unid", UUID.randomUUID().toString()).put("loginName", user)
						.put("createTime", now()).put("status", "正常");
			} else {
				item = store.find("goods", "loginName", user, "unid", param(req, "goodsUnid"));
				if (item == null) {
					return Request.result("fail", "该物品不存在");
				}
			}
			for (String key : FORM) {
				item.put(key, param(req, Character.toUpperCase(key.charAt(0)) + key.substring(1)));
			}
			String goodsType = param(req, "goodsType");
			item.put("goodsType", goodsType).put("goodsName", typeName(goodsType)).put("changeTime", now());
			if (!req.get("imagedatatype").isEmpty()) {
				item.put("photo", req.get("imagedatatype"));
			}
			String status = param(req, "StatusCode");
			if (!status.isEmpty()) {
				String called = param(req, "HasCallPoliceCode");
				item.put("statusCode", status).put("status", status.equals("2") ? "被盗" : "丢失")
						.put("lossDate", param(req, "LossDate")).put("memo", param(req, "Memo"))
						.put("hasCallPoliceCode", called).put("hasCallPolice", called.equals("1") ? "已报案" : "未报案");
			}
			if (action.equals("goodsAdd")) {
				store.add("goods", item);
				return Request.result("success", "登记成功");
			}
			store.save();
			return Request.result("success", status.isEmpty() ? "修改成功" : "报失成功");
		}
		if (action.equals("goodsDel")) {
			JSONObject item = store.find("goods", "loginName", user, "unid", param(req, "goodsUnid"));
			if (item == null) {
				return Request.result("fail", "该物品不存在");
			}
			store.remove(item);
			return Request.result("success", "删除成功");
		}
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject item : store.select("goods")) {
			boolean mine = item.getString("loginName").equals(user);
			boolean lost = !item.optString("statusCode").isEmpty();
			if (action.equals("getAllByUser") ? mine
					: action.equals("getAllByUserLost") ? mine && lost
					: action.equals("getGoodsClaimList") && !mine && lost && claimed(req, item)) {
				found.add(item);
			}
		}
		int per = Integer.parseInt(param(req, "perpagenum"));
		int page = Integer.parseInt(param(req, "curpage"));
		JSONArray list = new JSONArray();
		for (int i = (page - 1) * per; i < Math.min(page * per, found.size()); i++) {
			JSONObject out = new JSONObject();
			for (String key : ALL) {
				out.put(key, found.get(i).optString(key));
			}
			list.put(out);
		}
		return new JSONObject().put("perpagenum", per).put("totalCount", found.size()).put("lostgoodList", list);
	}

	/** The claim search's type and code: the code typed is sent as chassis number, serial number and MAC. */
	private static boolean claimed(Request req, JSONObject item) throws Exception {
		return item.optString("goodsType").equals(param(req, "goodstype"))
				&& (param(req, "chassiscode").equals(item.optString("chassisCode"))
						|| param(req, "serialcode").equals(item.optString("serialCode"))
						|| param(req, "macode").equals(item.optString("macCode1"))
						|| param(req, "macode").equals(item.optString("macCode2")));
	}

	private static String typeName(String goodsType) {
		int i = Arrays.asList("10", "20", "30", "40", "50").indexOf(goodsType);
		return i < 0 ? "" : new String[] { "电动自行车", "手机", "数码摄像机", "电脑", "手表" }[i];
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
