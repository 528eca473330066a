/*
 * Packs four client connection settings into a new map under fixed string keys.
 */
package suning.service.utils;

import java.util.HashMap;
import java.util.Map;

public class SysHelpUtils {

	public static Map generateBaseConfigMap(String serverUrl, String appKey,
			String appSecret, String format) {
		// A fresh map each call; null arguments are stored as-is.
		Map returnMap = new HashMap();
		returnMap.put("serverUrl", serverUrl);
		returnMap.put("appKey", appKey);
		returnMap.put("appSecret", appSecret);
		returnMap.put("format", format);
		return returnMap;
	}
}
