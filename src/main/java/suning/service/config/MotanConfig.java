/*
 * Spring configuration that sets up Motan RPC: an annotation scanner over suning.service, the
 * default motan protocol, a registry, server export settings and default client settings. The
 * server and client settings both name the registry bean motanRegistry as a string, so renaming
 * that bean breaks both. Values come from properties that tests override, such as motan.port.
 */
package suning.service.config;

import com.weibo.api.motan.config.springsupport.AnnotationBean;
import com.weibo.api.motan.config.springsupport.BasicRefererConfigBean;
import com.weibo.api.motan.config.springsupport.BasicServiceConfigBean;
import com.weibo.api.motan.config.springsupport.ProtocolConfigBean;
import com.weibo.api.motan.config.springsupport.RegistryConfigBean;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Motan 配置：导出 suning.service 下的 @MotanService，端口和注册中心取自 application.properties
 */
@Configuration
public class MotanConfig {

    /**
     * Static so that Spring can create this scanner early, without first building a MotanConfig
     * instance.
     */
    @Bean
    public static AnnotationBean motanAnnotationBean() {
        AnnotationBean annotationBean = new AnnotationBean();
        annotationBean.setPackage("suning.service");
        return annotationBean;
    }

    @Bean(name = "motan")
    public ProtocolConfigBean protocolConfig() {
        ProtocolConfigBean config = new ProtocolConfigBean();
        // The default protocol, used by any service or referer that names none.
        config.setDefault(true);
        config.setName("motan");
        return config;
    }

    @Bean(name = "motanRegistry")
    public RegistryConfigBean registryConfig(@Value("${motan.registry.protocol}") String regProtocol,
                                             @Value("${motan.registry.address}") String address) {
        RegistryConfigBean config = new RegistryConfigBean();
        config.setRegProtocol(regProtocol);
        config.setAddress(address);
        return config;
    }

    @Bean(name = "motanServerBasicConfig")
    public BasicServiceConfigBean motanServerBasicConfig(@Value("${motan.port}") int port) {
        BasicServiceConfigBean config = new BasicServiceConfigBean();
        // For example, motan.port=18002 gives the export string motan:18002, and the tests dial
        // that port directly.
        config.setExport("motan:" + port);
        // All exported services share one server channel on this port instead of opening one each.
        config.setShareChannel(true);
        config.setRegistry("motanRegistry");
        return config;
    }

    /**
     * 默认的 referer 配置；check 为 false，会员服务未启动时也能启动
     */
    @Bean(name = "motanClientBasicConfig")
    public BasicRefererConfigBean motanClientBasicConfig() {
        BasicRefererConfigBean config = new BasicRefererConfigBean();
        config.setDefault(true);
        config.setProtocol("motan");
        config.setRegistry("motanRegistry");
        config.setCheck(false);
        return config;
    }
}
