/*
 * Remote interface with one call that fetches the custom product categories.
 */
package suning.api.good;

import com.mivaro.api.entity.govbus.CategoryGetRequest;
import com.mivaro.api.entity.govbus.CategoryGetResponse;

/**
 * 商品自定义品类接口
 */
public interface SnCategoryApi {

    CategoryGetResponse getCategory(CategoryGetRequest request);
}
