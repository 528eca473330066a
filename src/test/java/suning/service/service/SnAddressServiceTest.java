/*
 * Runs the address sync end to end against the running app. It seeds the member address table with
 * SQL and syncs the Suning tree from the local HTTP server. It then checks each step in the order
 * the links depend on each other: parent codes, level-three links, level-four relations, and
 * finally delete. Most service calls here are followed by polling with await rather than an
 * immediate assertion; only deleteFullAddress is asserted at once.
 */
package suning.service.service;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import suning.model.SnNationalAddress;
import suning.model.repository.SnNationalAddressRepos;
import suning.service.StandInTestBase;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/**
 * 同步平台替身的地址树，并关联到会员地址表
 */
public class SnAddressServiceTest extends StandInTestBase {

    @Autowired
    SnAddressService snAddressService;
    @Autowired
    SnNationalAddressRepos snNationalAddressRepos;
    @Autowired
    JdbcTemplate jdbcTemplate;

    /**
     * Inserts straight into the table that Address maps, where parent_id links a child to its
     * parent and null makes a row with no parent.
     */
    private void addMemberAddress(long id, String name, String shortName, String levelType, String mergerName, Long parentId) {
        jdbcTemplate.update("insert into address (id, name, short_name, level_type, merger_name, parent_id) values (?, ?, ?, ?, ?, ?)",
                id, name, shortName, levelType, mergerName, parentId);
    }

    /**
     * Throws a NullPointerException when no row has that level and code, so a missing row fails
     * the test with an error.
     */
    private Long linkId(String level, String snId) {
        return snNationalAddressRepos.findBySnLevelAndSnId(level, snId).getLinkId();
    }

    private long count(String sql) {
        return jdbcTemplate.queryForObject(sql, Long.class);
    }

    @Test
    public void syncLinksAndWalksTheAddressTree() throws Exception {
        addMemberAddress(440000, "广东省", "广东", "1", "中国;广东", null);
        addMemberAddress(440300, "深圳市", "深圳", "2", "中国;广东;深圳市", 440000L);
        addMemberAddress(440305, "南山区", "南山", "3", "中国;广东;深圳市;南山区", 440300L);
        // Short name 福田 with full name 福田新区; sync leaves code 1012 unlinked, and
        // linkLevelThreeAddress links it later.
        addMemberAddress(440304, "福田新区", "福田", "3", "中国;广东;深圳市;福田新区", 440300L);
        // Both 鼓楼 rows share name, short name and level, and have no parent, so only their
        // mergerName tells them apart when they are linked to codes 2011 and 3011.
        addMemberAddress(320106, "鼓楼区", "鼓楼", "3", "中国;江苏;南京市;鼓楼区", null);
        addMemberAddress(350102, "鼓楼区", "鼓楼", "3", "中国;福建;福州市;鼓楼区", null);
        addMemberAddress(440305001, "粤海街道", "粤海", "4", "中国;广东;深圳市;南山区;粤海街道", 440305L);
        addMemberAddress(440305002, "蛇口街道", "蛇口", "4", "中国;广东;深圳市;南山区;蛇口街道", 440305L);

        snAddressService.syncFullAddress();
        // Sync should store all twelve nodes from the platform data before any links are checked.
        await(() -> snNationalAddressRepos.count() == 12);
        assertThat(linkId("1", "100")).isEqualTo(440000L);
        assertThat(linkId("2", "101")).isEqualTo(440300L);
        assertThat(linkId("3", "1011")).isEqualTo(440305L);
        // Sync alone leaves 1012 without a link.
        assertThat(linkId("3", "1012")).isNull();
        assertThat(linkId("4", "10111")).isEqualTo(440305001L);
        // Street 10112 gets no linkId; its member street 蛇口 is tied to it only through
        // sn_address_relation later on.
        assertThat(linkId("4", "10112")).isNull();

        SnNationalAddress nanshan = snNationalAddressRepos.findBySnLevelAndSnId("3", "1011");
        // Fills parentId for one row, found by uuid, with its parent's snId.
        snAddressService.addSingleParentId(nanshan.getUuid());
        assertThat(snNationalAddressRepos.findOne(nanshan.getUuid()).getParentId()).isEqualTo("101");

        snAddressService.addParentId();
        // Every row except level 1 must end up with a parent code.
        await(() -> count("select count(*) from sn_national_address where sn_level <> '1' and parent_id is null") == 0);
        // Sorted by sn_id, 101, 10112 and 3011 must map to parents 100, 1011 and 301.
        assertThat(jdbcTemplate.queryForList("select parent_id from sn_national_address where sn_id in ('101', '3011', '10112') order by sn_id", String.class))
                .containsExactly("100", "1011", "301");
        nanshan = snNationalAddressRepos.findOne(nanshan.getUuid());
        assertThat(snAddressService.findParentAddress(nanshan).getName()).isEqualTo("深圳市");
        // 全区 is a Suning child with no matching member row, so the children come from the Suning
        // tree, not from the member table.
        assertThat(snAddressService.getChildAddressList(nanshan)).extracting("name").containsOnly("粤海街道", "全区");

        snAddressService.linkLevelThreeAddress();
        // After this step the unmatched district and both 鼓楼 rows carry the expected member ids.
        await(() -> Long.valueOf(440304L).equals(linkId("3", "1012")) && Long.valueOf(320106L).equals(linkId("3", "2011"))
                && Long.valueOf(350102L).equals(linkId("3", "3011")));

        snAddressService.linkLevelFourAddress();
        await(() -> count("select count(*) from sn_address_relation") == 2);
        // The labels are upper case because H2 folds unquoted column names.
        assertThat(jdbcTemplate.queryForList("select address_id, sn_address_id from sn_address_relation order by address_id"))
                .extracting(row -> tuple(row.get("ADDRESS_ID"), row.get("SN_ADDRESS_ID")))
                .containsExactly(tuple(440305001L, "10111"), tuple(440305002L, "10112"));

        snAddressService.deleteFullAddress();
        // Checked without polling, so deleteFullAddress has to finish before it returns.
        assertThat(snNationalAddressRepos.count()).isZero();
    }
}
