/*
 * Hibernate event listener that, after any insert, update or delete, evicts the written entity
 * from the second-level cache through the session factory, so the next read loads it from the
 * database. The three callbacks differ only in the event type and share one evict helper. The
 * class does not register itself with Hibernate.
 */
package suning.service.hibernate;

import org.hibernate.event.spi.PostDeleteEvent;
import org.hibernate.event.spi.PostDeleteEventListener;
import org.hibernate.event.spi.PostInsertEvent;
import org.hibernate.event.spi.PostInsertEventListener;
import org.hibernate.event.spi.PostUpdateEvent;
import org.hibernate.event.spi.PostUpdateEventListener;
import org.hibernate.persister.entity.EntityPersister;

import java.io.Serializable;

/**
 * 实体写入后，从二级缓存中清除该实体
 */
public class CacheEventListener implements PostInsertEventListener, PostUpdateEventListener, PostDeleteEventListener {

    @Override
    public void onPostInsert(PostInsertEvent event) {
        evict(event.getPersister(), event.getId());
    }

    @Override
    public void onPostUpdate(PostUpdateEvent event) {
        evict(event.getPersister(), event.getId());
    }

    @Override
    public void onPostDelete(PostDeleteEvent event) {
        evict(event.getPersister(), event.getId());
    }

    private void evict(EntityPersister persister, Serializable id) {
        // Evicts only the one entity region entry by entity name and id, which leaves cached
        // collections and query results as they are.
        persister.getFactory().getCache().evictEntity(persister.getEntityName(), id);
    }

    /**
     * False means Hibernate need not register after-transaction hooks for this listener.
     */
    @Override
    public boolean requiresPostCommitHanding(EntityPersister persister) {
        return false;
    }
}
