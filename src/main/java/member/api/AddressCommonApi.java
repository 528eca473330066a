package member.api;

/**
 * 会员服务的公共地址接口（由会员服务导出）
 */
public interface AddressCommonApi {
}
