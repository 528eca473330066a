/*
 * Spring Data repository for Suning address rows, searched by level together with code, parent
 * code or platform id.
 */
package suning.model.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

import suning.model.SnNationalAddress;

public interface SnNationalAddressRepos extends JpaRepository<SnNationalAddress, String> {

    List<SnNationalAddress> findBySnLevel(String snLevel);

    List<SnNationalAddress> findBySnLevelAndParentId(String snLevel, String parentId);

    /**
     * Single-result finder: it gives null when no row matches and throws when more than one does.
     */
    SnNationalAddress findBySnLevelAndSnId(String snLevel, String snId);

    SnNationalAddress findByIdAndSnLevel(String id, String snLevel);

    SnNationalAddress findByPIdAndId(String pId, String id);
}
