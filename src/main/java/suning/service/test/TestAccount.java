/*
 * Three static methods each build one remote request, turn on its parameter check, create a new
 * JSON-format client from the class-level URL and credentials, run the request, and log the raw
 * response body. They share only those static settings and the logger, so they can be called in
 * any order. API exceptions are caught and printed, not rethrown, so callers get neither a result
 * nor a failure signal.
 */
package suning.service.test;

import com.mivaro.api.DefaultSuningClient;
import com.mivaro.api.entity.govbus.CategoryGetRequest;
import com.mivaro.api.entity.govbus.CategoryGetResponse;
import com.mivaro.api.entity.govbus.FullAddressGetRequest;
import com.mivaro.api.entity.govbus.FullAddressGetResponse;
import com.mivaro.api.entity.govbus.ProdPoolQueryRequest;
import com.mivaro.api.entity.govbus.ProdPoolQueryResponse;
import com.mivaro.api.exception.SuningApiException;

import utils.log.Log;
import utils.log.Logs;

public class TestAccount {
	private static final Log log = Logs.getLog(TestAccount.class.getName());
	/**
	 * Read by every method when it builds its client, so changing these static fields affects all
	 * later calls.
	 */
	static String serverUrl = "http://openpre.cnsuning.com/api/http/sopRequest";
	static String appKey = "YOUR_APP_KEY";
	static String appSecret = "YOUR_APP_SECRET";

	// 获取全国地址
	public static void NationQueryList() {
		FullAddressGetRequest request = new FullAddressGetRequest();
		request.setCheckParam(true);
		DefaultSuningClient client = new DefaultSuningClient(serverUrl, appKey,
				appSecret, "json");
		try {
			// The response body is logged as returned; nothing here parses it.
			FullAddressGetResponse response = client.excute(request);
			log.info("返回json/xml格式数据 :" + response.getBody());
		} catch (SuningApiException e) {
			e.printStackTrace();
		}
	}

	// 查询所有集采商品分类
	public static void getCategory() {
		CategoryGetRequest request = new CategoryGetRequest();
		request.setCheckParam(true);
		DefaultSuningClient client = new DefaultSuningClient(serverUrl, appKey,
				appSecret, "json");
		try {
			CategoryGetResponse response = client.excute(request);
			log.info("返回json/xml格式数据 :" + response.getBody());
		} catch (SuningApiException e) {
			e.printStackTrace();
		}
	}

	// 依据参数条件从商品池中查询商品
	public static void getGoods() {
		ProdPoolQueryRequest request = new ProdPoolQueryRequest();
		// Limits the pool query to this one category; no other query field is set here.
		request.setCategoryId("dfa1ff0f-522d-4c28-afa3-2a7b150eb029");
		request.setCheckParam(true);
		DefaultSuningClient client = new DefaultSuningClient(serverUrl, appKey,
				appSecret, "json");
		try {
			ProdPoolQueryResponse response = client.excute(request);
			log.info("返回json/xml格式数据 :" + response.getBody());
		} catch (SuningApiException e) {
			e.printStackTrace();
		}
	}
}
