package suning.service.service;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Component;

import suning.service.apiImpl.BaseSuNingConfig;
import suning.service.utils.SysHelpUtils;

import utils.log.Log;
import utils.log.Logs;

@Component
public class SnSystemLogService extends BaseSuNingConfig {
	private static final Log log = Logs.getLog(SnSystemLogService.class.getName());

	/**
	 * 保存基本日志
	 * @param request
	 * @param response
	 * @param systemLogId
	 * @param errorMes
	 */
	public void saveBean(Object request, Object response, String systemLogId, String errorMes) {
		// The logged map starts from the base config built from the inherited serverUrl, appKey and
		// format; appSecret is left out. Request, response and error are added on top of it.
		Map systemLogMap = SysHelpUtils.generateBaseConfigMap(serverUrl,appKey,null,format);
		systemLogMap.put("request", request);
		systemLogMap.put("response", response);
		systemLogMap.put("error", errorMes);
		log.info("logMap{}",JSONObject.toJSONString(systemLogMap));
	}

	/**
	 * 记录日志
	 * @param request
	 * @param response
	 * @param systemLogId
	 * @param errorMes
	 */
	@Async
	public void asyncSysLog(final Object request, final Object response, final String systemLogId, final String errorMes) {
		saveBean(request, response, systemLogId, errorMes);
	}
}
