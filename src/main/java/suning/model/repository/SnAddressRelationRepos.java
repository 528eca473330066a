/*
 * Spring Data repository for SnAddressRelation rows that adds nothing to the inherited CRUD
 * methods.
 */
package suning.model.repository;

import org.springframework.data.jpa.repository.JpaRepository;

import suning.model.SnAddressRelation;

public interface SnAddressRelationRepos extends JpaRepository<SnAddressRelation, Long> {
}
