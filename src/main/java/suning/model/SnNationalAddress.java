/*
 * JPA entity for one node of the Suning national address tree as synced from the platform. Each
 * row keeps the platform's id and parent id, its own code snId and its level. After linking runs,
 * it also holds the matched member address id in linkId and the parent's snId in parentId. Rows
 * are written through the setters and looked up by level together with code or id.
 */
package suning.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.hibernate.annotations.GenericGenerator;

/**
 * 苏宁全国地址
 */
@Entity
public class SnNationalAddress {

    /**
     * 主键；苏宁的 id 在不同层级、不同上级下会重复，不能作主键
     */
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
    private String uuid;

    /**
     * 苏宁地址 id
     */
    private String id;

    /**
     * 苏宁上级地址 id
     */
    private String pId;

    private String name;

    /**
     * 苏宁地址编码
     */
    private String snId;

    /**
     * 关联的会员地址 id
     */
    private Long linkId;

    /**
     * 四级地址的市级 id
     */
    private String secondPid;

    /**
     * Level stored as text; the test data uses "1" to "4", and a level-1 row keeps a null
     * parentId.
     */
    private String snLevel;

    /**
     * 上级地址的 snId
     */
    private String parentId;

    /**
     * The uuid2 generator assigns this on persist, so it is null on a new instance until it is
     * saved.
     */
    public String getUuid() {
        return uuid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSnId() {
        return snId;
    }

    public void setSnId(String snId) {
        this.snId = snId;
    }

    public Long getLinkId() {
        return linkId;
    }

    public void setLinkId(Long linkId) {
        this.linkId = linkId;
    }

    public String getSecondPid() {
        return secondPid;
    }

    public void setSecondPid(String secondPid) {
        this.secondPid = secondPid;
    }

    public String getSnLevel() {
        return snLevel;
    }

    public void setSnLevel(String snLevel) {
        this.snLevel = snLevel;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
