package utils.sql;

/**
 * 分页查询，JpaConfig 把它注册为 bean
 */
public class QueryByPage {
}
