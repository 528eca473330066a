/*
 * JPA entity that pairs one member address id with one Suning address code; SnAddressServiceTest
 * expects one row per linked street.
 */
package suning.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/**
 * 会员地址与苏宁地址的对应关系
 */
@Entity
public class SnAddressRelation {

    @Id
    @GeneratedValue
    private Long id;

    /**
     * 会员地址 id
     */
    private Long addressId;

    /**
     * 苏宁地址编码 snId
     */
    private String snAddressId;

    /**
     * The no-argument constructor exists only for JPA, so code builds rows with the two-argument
     * constructor.
     */
    protected SnAddressRelation() {
    }

    public SnAddressRelation(Long addressId, String snAddressId) {
        this.addressId = addressId;
        this.snAddressId = snAddressId;
    }
}
