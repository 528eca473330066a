/*
 * JPA entity for the member address table, one row per province, city, district or street level,
 * with children found through their parent_id column. The class has no setters, so its fields are
 * filled only by JPA when rows are loaded.
 */
package member.model.common;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * 会员模块的地址（省、市、区、街道）
 */
@Entity
@Table(name = "address")
public class Address {

    @Id
    private Long id;

    private String name;

    /**
     * 简称，如“南山区”的“南山”
     */
    private String shortName;

    /**
     * 层级，"1" 省 … "4" 街道
     */
    private String levelType;

    /**
     * 完整名称，以 ";" 分隔，如 "中国;广东;深圳市;南山区"
     */
    private String mergerName;

    /**
     * 下一级地址
     */
    @OneToMany(fetch = FetchType.LAZY)
    @JoinColumn(name = "parent_id")
    private List<Address> child;

    public Long getId() {
        return id;
    }

    public String getShortName() {
        return shortName;
    }

    public String getMergerName() {
        return mergerName;
    }

    /**
     * The list is lazy, so it loads on first access, and that access needs an open persistence
     * context.
     */
    public List<Address> getChild() {
        return child;
    }
}
