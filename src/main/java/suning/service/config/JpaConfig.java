/*
 * Sets up JPA for the service: entity and repository scanning over three model packages, a
 * QueryByPage bean, and, once the context refresh event arrives, one CacheEventListener attached
 * to Hibernate's post-insert, post-update and post-delete event groups. Registration waits for the
 * refresh because it needs the fully built EntityManagerFactory injected into the field below.
 */
package suning.service.config;

import javax.persistence.EntityManagerFactory;

import org.hibernate.SessionFactory;
import org.hibernate.event.service.spi.EventListenerRegistry;
import org.hibernate.event.spi.EventType;
import org.hibernate.internal.SessionFactoryImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

import suning.service.hibernate.CacheEventListener;

import utils.sql.QueryByPage;

/**
 * JPA 配置类
 */
@Configuration
@EntityScan(basePackages = {"suning.model", "goods.model", "member.model"})
@EnableJpaRepositories(basePackages = {"suning.model.repository", "goods.model.repository","member.model.repository"})
public class JpaConfig {

    @Autowired
    private EntityManagerFactory entityManagerFactory;

    @Bean
    QueryByPage queryByPage(){
        return new QueryByPage();
    }

    // This method has no @Bean annotation, so it is an ordinary method. Each call builds a new
    // listener that the container neither creates nor injects.
    CacheEventListener cacheEventListener(){
        return new CacheEventListener();
    }

    @EventListener(ContextRefreshedEvent.class)
    public void registerListeners(){
        // Unwraps the JPA factory to Hibernate's SessionFactory. The cast on the next line throws
        // ClassCastException if the unwrapped object is not a SessionFactoryImpl.
        SessionFactory sessionFactory = entityManagerFactory.unwrap(SessionFactory.class);
        CacheEventListener cacheEventListener = cacheEventListener();
        EventListenerRegistry eventListenerRegistry = ((SessionFactoryImpl) sessionFactory).getServiceRegistry().getService(EventListenerRegistry.class);
        // appendListener puts the one shared instance after any listeners already in each group,
        // so it runs after them for all three event types.
        eventListenerRegistry.getEventListenerGroup(EventType.POST_INSERT).appendListener(cacheEventListener);
        eventListenerRegistry.getEventListenerGroup(EventType.POST_UPDATE).appendListener(cacheEventListener);
        eventListenerRegistry.getEventListenerGroup(EventType.POST_DELETE).appendListener(cacheEventListener);
    }
}
