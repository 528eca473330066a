/*
 * Spring Data repository over the member address table that finds addresses of one level by short
 * name (exact match) or by full name (like pattern).
 */
package member.model.repository.common;

import java.util.List;

import member.model.common.Address;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface AddressRepos extends JpaRepository<Address, Long> {

    /**
     * Derived query that needs both fields to match exactly, and gives an empty list when nothing
     * matches.
     */
    List<Address> findByShortNameAndLevelType(String shortName, String levelType);

    /**
     * name 按 like 匹配，可带 % 通配符
     */
    @Query("select a from Address a where a.name like ?1 and a.levelType = ?2")
    List<Address> findByNameAndLevelType(String name, String levelType);
}
