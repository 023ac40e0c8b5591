/*
 * Part of the server replacement (StubServer): UserInfoServlet, the user accounts. fn=login checks
 * the login name and password (and the registration region registerareacode, when one is chosen,
 * against the user's areacode) and answers the user's record with what the user has verified
 * (identificationcardinfo, licenseinfo, crjverifyinfo); fn=update stores the profile (the nickname
 * loginailas also as the username that login answers) and fn=editpwd the new password of the user
 * unid. Each checks the validator, the MD5 of the date (yyyy-MM-dd): upper-case hex for login,
 * lower-case for update and editpwd, as the app sends them.
 */
package stubserver;

import org.json.JSONObject;

import java.net.URLDecoder;

public class UserInfoServlet implements StubServer.Servlet {
	private static final String[] BLOCKS = {"identificationcardinfo", "licenseinfo", "crjverifyinfo"};
	private final Store store;

	UserInfoServlet(Store store) {
		this.store = store;
	}

	@Override
	public Object serve(Request req) throws Exception {
		String fn = req.get("fn");
		String v = req.get("validator");
		boolean upper = fn.equals("login"); // login sends the digest upper-case, update and editpwd lower-case
		if (!Request.validators("").contains(upper ? v.toLowerCase() : v) || upper && !v.equals(v.toUpperCase())) {
			return Request.result("error", "校验码错误");
		}
		if (fn.equals("login")) {
			JSONObject user = store.find("user", "loginname", req.get("loginname"));
			String area = req.get("registerareacode");
			if (user == null || !user.getString("pwd").equals(req.get("password"))
					|| !area.isEmpty() && !area.equals(user.getString("areacode"))) {
				return Request.result("error", "用户名或密码错误");
			}
			JSONObject info = new JSONObject(user.toString());
			JSONObject ans = Request.result("success", "登录成功").put("userinfo", info);
			info.remove("table");
			for (String block : BLOCKS) {
				ans.put(block, info.remove(block));
			}
			return ans;
		}
		JSONObject user = store.find("user", "unid", req.get("unid"));
		if (user == null) {
			return Request.result("error", "用户不存在");
		}
		if (fn.equals("update")) {
			String nickname = URLDecoder.decode(req.get("loginailas"), "UTF-8");
			user.put("loginailas", nickname).put("username", nickname)
					.put("unit", URLDecoder.decode(req.get("unit"), "UTF-8"))
					.put("mobilephone", req.get("mobilephone")).put("telphone", req.get("telphone"))
					.put("email", req.get("email"));
			store.save();
			return Request.result("success", "资料修改成功");
		}
		if (fn.equals("editpwd")) {
			if (!user.getString("pwd").equals(req.get("oldpwd"))) {
				return Request.result("error", "原始密码错误");
			}
			user.put("pwd", req.get("newpwd"));
			store.save();
			return Request.result("success", "密码修改成功");
		}
		return Request.result("error", "未知操作");
	}
}
