/*
 * Builds a local copy of Suning's national address tree and links it to the member Address table.
 * syncFullAddress fetches the full list and saves each entry as an SnNationalAddress on a pool
 * thread. addParentId then fills each row's parentId from its stored pId, which
 * getChildAddressList and findParentAddress need before they can walk between levels.
 * linkLevelThreeAddress sets linkId on level-3 rows, and linkLevelFourAddress writes
 * SnAddressRelation rows for the level-4 children under them. The bulk methods hand their work to
 * a ten-thread pool and return after calling shutdown, without waiting for the tasks.
 */
package suning.service.service;

import com.mivaro.api.entity.govbus.FullAddressGetRequest;
import com.mivaro.api.entity.govbus.FullAddressGetResponse;
import com.weibo.api.motan.config.springsupport.annotation.MotanReferer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import member.api.AddressCommonApi;
import member.model.common.Address;
import member.model.repository.common.AddressRepos;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.jpa.EntityManagerFactoryUtils;
import org.springframework.orm.jpa.EntityManagerHolder;
import org.springframework.stereotype.Component;
import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.springframework.util.Assert;

import suning.api.address.SnAddressApi;
import suning.model.SnAddressRelation;
import suning.model.SnNationalAddress;
import suning.model.repository.SnAddressRelationRepos;
import suning.model.repository.SnNationalAddressRepos;

import utils.Lang;

/**
 * 苏宁全国地址同步与关联
 */
@Component
public class SnAddressService {

    @Autowired
    SnAddressApi snAddressApi;
    @Autowired
    SnNationalAddressRepos snNationalAddressRepos;
    @MotanReferer
    AddressCommonApi addressCommonApi;

    /**
     * 获取下级地址
     * @param snNationalAddress
     * @return
     */
    public List<SnNationalAddress> getChildAddressList(SnNationalAddress snNationalAddress) {
        // Both asserts throw IllegalArgumentException on null, but the query itself uses snLevel
        // and snId. Children are rows one level deeper whose parentId equals this row's snId, so
        // snLevel "2" searches level "3". A non-numeric snLevel throws NumberFormatException.
        Assert.notNull(snNationalAddress.getSnLevel(), "SnNationalAddress.snLevel should not be null");
        Assert.notNull(snNationalAddress.getParentId(), "SnNationalAddress.parentId should not be null");
        return snNationalAddressRepos.findBySnLevelAndParentId((Integer.valueOf(snNationalAddress.getSnLevel()) + 1) + "", snNationalAddress.getSnId());
    }

    /**
     *
     * 获取上级地址
     * @param snNationalAddress
     * @return
     */
    public SnNationalAddress findParentAddress(SnNationalAddress snNationalAddress) {
        // Mirror of getChildAddressList. It looks one level up for the row whose snId equals this
        // row's parentId: snLevel "3" with parentId P searches level "2" for snId P.
        Assert.notNull(snNationalAddress.getSnLevel(), "SnNationalAddress.snLevel should not be null");
        Assert.notNull(snNationalAddress.getParentId(), "SnNationalAddress.parentId should not be null");
        return snNationalAddressRepos.findBySnLevelAndSnId((Integer.valueOf(snNationalAddress.getSnLevel()) - 1) + "", snNationalAddress.getParentId());
    }


    public Map getFullAddress() {
        Map returnMap = new HashMap();
        FullAddressGetRequest request = new FullAddressGetRequest();
        // Set the same way as in syncFullAddress. Here the response is only returned under
        // "result", and nothing is saved.
        request.setCheckParam(true);

        returnMap.put("result", snAddressApi.getFullAddress(request));
        return returnMap;
    }

    /**
     * The member-side address table that linkId values point into, and the relation table that
     * linkSingleLevelFourAddress writes.
     */
    @Autowired AddressRepos addressRepos;
    @Autowired SnAddressRelationRepos snAddressRelationRepos;

    /**
     * Extends Thread but is only handed to ExecutorService.execute, which calls run() on a pool
     * thread. The Thread itself is never started.
     */
    class AddressThread extends Thread{
        FullAddressGetResponse.ResultInfo resultInfo;
        AddressThread(FullAddressGetResponse.ResultInfo resultInfo){
            this.resultInfo = resultInfo;
        }
        @Override
        public void run() {
            addAddress(resultInfo);
        }
    }

    /**
     * Used only by linkLevelFourAddress, to open one EntityManager per task.
     */
    @Autowired
    EntityManagerFactory entityManagerFactory;
    /**
     * Maps one Suning entry to a new SnNationalAddress and saves it. linkId comes from the first
     * member Address found for the entry's level: levels 0 and 1 match on short name, 2 and 4 on
     * full name, and 3 on the wrapped name. Any other level, a null level or no match leaves
     * linkId unset, but the row is still saved with its level.
     */
    private void addAddress(FullAddressGetResponse.ResultInfo addr){
            List<SnNationalAddress> saveAddrList = new ArrayList<>();
            SnNationalAddress snNationalAddress = new SnNationalAddress();
            snNationalAddress.setId(addr.getId());
            snNationalAddress.setpId(addr.getpId());
            snNationalAddress.setName(addr.getName());
            snNationalAddress.setSnId(addr.getSnId());
            if ("0".equals(addr.getLevel())) {
                List<Address> addresses = addressRepos.findByShortNameAndLevelType(addr.getName(), "0");
                if (!Lang.isEmpty(addresses) && addresses.size() >= 0) {
                    snNationalAddress.setLinkId(addresses.get(0).getId());
                }
            } else if ("1".equals(addr.getLevel())) {
                List<Address> addresses = addressRepos.findByShortNameAndLevelType(addr.getName(), "1");
                if (!Lang.isEmpty(addresses) && addresses.size() >= 0) {
                    snNationalAddress.setLinkId(addresses.get(0).getId());
                }
            } else if ("2".equals(addr.getLevel())) {
                List<Address> addresses = addressRepos.findByNameAndLevelType(addr.getName(), "2");
                if (!Lang.isEmpty(addresses) && addresses.size() >= 0) {
                    snNationalAddress.setLinkId(addresses.get(0).getId());
                }
            } else if ("3".equals(addr.getLevel())) {
                // Only this level wraps the name in percent signs, so name N is passed as "%N%" to
                // the same repository method that levels 2 and 4 use.
                List<Address> addresses = addressRepos.findByNameAndLevelType("%"+addr.getName()+"%", "3");
                if (!Lang.isEmpty(addresses) && addresses.size() >= 0) {
                    snNationalAddress.setLinkId(addresses.get(0).getId());
                }
            } else if ("4".equals(addr.getLevel())) {
                List<Address> addresses = addressRepos.findByNameAndLevelType(addr.getName(), "4");
                if (!Lang.isEmpty(addresses) && addresses.size() >= 0) {
                    snNationalAddress.setLinkId(addresses.get(0).getId());
                }
                // Level 4 alone keeps secondPid, which addParentId later needs to find the parent
                // of a level-4 row.
                snNationalAddress.setSecondPid(addr.getSecondPid());
            }
            snNationalAddress.setSnLevel(addr.getLevel());
            saveAddrList.add(snNationalAddress);
            // Saved as a one-element list, so each entry is its own save call on whichever pool
            // thread handles it.
            snNationalAddressRepos.save(saveAddrList);
    }

    /**
     * The fetch runs on the caller's thread, and then one AddressThread is queued per entry. A
     * null snbody or getFullAddress part in the response throws NullPointerException before any
     * task is queued.
     */
    public Map syncFullAddress() {
        FullAddressGetRequest request = new FullAddressGetRequest();
        request.setCheckParam(true);

        FullAddressGetResponse response = snAddressApi.getFullAddress(request);
        List<FullAddressGetResponse.ResultInfo> addrList = response.getSnbody().getGetFullAddress().getResultInfo();
        // Each call creates a new ten-thread pool, so entries are saved concurrently and in no set
        // order.
        ExecutorService pool = Executors.newFixedThreadPool(10);
        for (int i=0; i<addrList.size(); i++) {
            // The catch covers only the queuing. Exceptions thrown inside addAddress happen on
            // pool threads and are not seen here.
            try{
                AddressThread thread = new AddressThread(addrList.get(i));
                pool.execute(thread);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // shutdown lets queued tasks finish but does not wait for them. The completion message
        // below can therefore be returned while rows are still being saved.
        if(!pool.isShutdown()){
            pool.shutdown();
        }
        System.out.println("=========地址同步完成=========");
        Map	map = new HashMap();
        map.put("msg", "地址同步完成");
        return map;
    }

    public Map deleteFullAddress(){
        // Removes every SnNationalAddress row. SnAddressRelation rows are left as they are.
        snNationalAddressRepos.deleteAll();
        Map	map = new HashMap();
        map.put("msg", "地址删除完成");
        return map;

    }
    /**
     * Used by addParentId and addSingleParentId to log failures row by row.
     */
    public static final Logger logger = LoggerFactory.getLogger(SnAddressService.class);

    /**
     * 为苏宁的全国地址添加直属地址的父地址id值
     */
    public void addParentId(){
        // Loads the whole table into memory and queues one task per row on a ten-thread pool; each
        // task saves its own row.
        List<SnNationalAddress> snNationalAddresses = snNationalAddressRepos.findAll();
        ExecutorService executorService = Executors.newFixedThreadPool(10);
        for (final SnNationalAddress snNationalAddress : snNationalAddresses){
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        SnNationalAddress snAddr = null;
                        // For levels 2 and 3, the parent is the row one level up whose id equals
                        // this row's pId. parentId becomes the parent's snId.
                        if (Lang.equals(snNationalAddress.getSnLevel(), "2") || Lang.equals(snNationalAddress.getSnLevel(), "3")) {
                            Integer i = Integer.valueOf(snNationalAddress.getSnLevel()) - 1;
                            snAddr = snNationalAddressRepos.findByIdAndSnLevel(snNationalAddress.getpId(), i.toString());
                            snNationalAddress.setParentId(snAddr.getSnId());
                            snNationalAddressRepos.save(snNationalAddress);
                        } else if (Lang.equals(snNationalAddress.getSnLevel(), "4")) {
                            snAddr = snNationalAddressRepos.findByPIdAndId(snNationalAddress.getSecondPid(), snNationalAddress.getpId());
                            snNationalAddress.setParentId(snAddr.getSnId());
                            snNationalAddressRepos.save(snNationalAddress);
                        }
                    }catch (Exception e){
                        System.out.println("snid========"+snNationalAddress.getSnId());
                        logger.error(e.getMessage(), e);
                    }
                }
            });
        }
        // Returns without waiting, so tasks keep running after the method ends.
        if(!executorService.isShutdown()){
            executorService.shutdown();
        }

    }

    /**
     * 获取单个地址的父地址
     * @param id
     */
    public void addSingleParentId(String id){
            // Applies the same parent rules as addParentId, for one row looked up by id, on the
            // caller's thread.
            SnNationalAddress snNationalAddress = snNationalAddressRepos.findOne(id);
            try {
                SnNationalAddress snAddr = null;
                if (Lang.equals(snNationalAddress.getSnLevel(), "2") || Lang.equals(snNationalAddress.getSnLevel(), "3")) {
                    Integer i = Integer.valueOf(snNationalAddress.getSnLevel()) - 1;
                    snAddr = snNationalAddressRepos.findByIdAndSnLevel(snNationalAddress.getpId(), i.toString());
                    // Stores the parent's snId, as addParentId does.
                    snNationalAddress.setParentId(snAddr.getSnId());
                    snNationalAddressRepos.save(snNationalAddress);
                } else if (Lang.equals(snNationalAddress.getSnLevel(), "4")) {
                    snAddr = snNationalAddressRepos.findByPIdAndId(snNationalAddress.getSecondPid(), snNationalAddress.getpId());
                    snNationalAddress.setParentId(snAddr.getSnId());
                    snNationalAddressRepos.save(snNationalAddress);
                }
            }catch (Exception e){
                System.out.println("snid========"+snNationalAddress.getSnId());
                logger.error(e.getMessage(), e);
            }

    }

    public void addLinkIdJob(){
        ExecutorService executorService = Executors.newFixedThreadPool(10);

    }

    public void addLinkId(){

    }

    /**
     * Each level-3 row gets its linkId from level-3 member Address entries. The first search is by
     * exact name, and the second is by short name with a trailing 区, 县 or 市 removed. A single hit
     * links directly. Several hits are narrowed by comparing part of mergerName with the Suning
     * parent's name. No hit only prints a message.
     */
    public void linkLevelThreeAddress(){
        ExecutorService pool = Executors.newFixedThreadPool(10);
        List<SnNationalAddress> snNationalAddresses = snNationalAddressRepos.findBySnLevel("3");
        for(final SnNationalAddress snNationalAddress : snNationalAddresses){
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    List<Address> addresses = addressRepos.findByNameAndLevelType(snNationalAddress.getName(), "3");
                    if (Lang.isEmpty(addresses)) {
                        String name = snNationalAddress.getName();
                        // Only a trailing 区, 县 or 市 is removed, so "市中区" becomes "市中".
                        name = name.replaceAll("区$", "");
                        // The three removals run in turn, so a name ending in 县区 loses both
                        // characters.
                        name = name.replaceAll("县$", "");
                        name = name.replaceAll("市$", "");
                        List<Address> addressesFindByShortName = addressRepos.findByShortNameAndLevelType(name, "3");
                        if (Lang.isEmpty(addressesFindByShortName)) {
                            // findParentAddress asserts parentId, so a row that addParentId has
                            // not filled throws here inside its task.
                            SnNationalAddress parentAddress = findParentAddress(snNationalAddress);
                            System.out.println(parentAddress.getName() + ":" +snNationalAddress.getName() + "未匹配到数据");
                        } else if (addressesFindByShortName.size() > 1) {
                            System.out.println(name + "匹配到" + addressesFindByShortName.size() + "条数据");
                            SnNationalAddress parentAddress = findParentAddress(snNationalAddress);
                            boolean flag = false;
                            for (Address address : addressesFindByShortName) {
                                // split(";")[2] takes the third part, so "a;b;c;d" gives "c". A
                                // mergerName with fewer than three parts throws and ends the task
                                // without a save. Only the first address that matches is linked.
                                if(address.getMergerName().split(";")[2].equals(parentAddress.getName())){
                                    snNationalAddress.setLinkId(address.getId());
                                    snNationalAddressRepos.save(snNationalAddress);
                                    System.out.println("但是找到了一条匹配的");
                                    flag = true;
                                    break;
                                }
                            }
                            if(!flag){
                                System.out.println("可惜没有一条匹配");
                            }
                        } else {
                            // Exactly one short-name hit is linked without checking the parent.
                            snNationalAddress.setLinkId(addressesFindByShortName.get(0).getId());
                            snNationalAddressRepos.save(snNationalAddress);
                        }
                    } else if (addresses.size() > 1) {
                        System.out.println(snNationalAddress.getName() + "匹配到" + addresses.size() + "条数据");
                        SnNationalAddress parentAddress = findParentAddress(snNationalAddress);
                        boolean flag = false;
                        for(Address address : addresses){
                            if(address.getMergerName().split(";")[2].equals(parentAddress.getName())){
                                snNationalAddress.setLinkId(address.getId());
                                snNationalAddressRepos.save(snNationalAddress);
                                System.out.println("但是找到了一条匹配的");
                                flag = true;
                                break;
                            }
                        }
                        if(!flag){
                            System.out.println("可惜没有一条匹配");
                        }

                    } else {
                        snNationalAddress.setLinkId(addresses.get(0).getId());
                        snNationalAddressRepos.save(snNationalAddress);
                    }

                }
            });
        }
        if(!pool.isShutdown()){
            pool.shutdown();
        }
    }

    /**
     * 连接三级地址下边的4级地址
     */
    public void linkLevelFourAddress(){
        System.out.println("开始同步~");
        // Starts from the level-3 rows, because their children are the level-4 rows to link.
        List<SnNationalAddress> snNationalAddresses = snNationalAddressRepos.findBySnLevel("3");
        ExecutorService executorService = Executors.newFixedThreadPool(10);
        for (final SnNationalAddress snNationalAddress : snNationalAddresses) {
            // A row with no linkId has no member Address to read children from, so it is skipped
            // before any task is queued.
            if(Lang.isEmpty(snNationalAddress.getLinkId())){
                continue;
            }
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    // Each task binds its own EntityManager to the factory for its pool thread.
                    // The repository calls and the lazy getChild() then share one open
                    // EntityManager. It is unbound and closed even when the link fails.
                    EntityManager entityManager = entityManagerFactory.createEntityManager();
                    EntityManagerHolder emHolder = new EntityManagerHolder(entityManager);
                    TransactionSynchronizationManager.bindResource(entityManagerFactory, emHolder);
                    try {
                        linkSingleLevelFourAddress(snNationalAddress);
                    } finally {
                        TransactionSynchronizationManager.unbindResource(entityManagerFactory);
                        EntityManagerFactoryUtils.closeEntityManager(entityManager);
                    }
                }
            });
        }
        // Returns once the tasks are queued, while the linking goes on in the pool.
        if(!executorService.isShutdown()){
            executorService.shutdown();
        }
    }

    /**
     * 将单个三级地址下边的4级地址连接到我们的数据库中
     * @param snNationalAddress
     */
    public void linkSingleLevelFourAddress(SnNationalAddress snNationalAddress){
        // For one level-3 row, this loads the linked member Address and the Suning level-4 rows
        // under it. Each member child is then matched to the first Suning child whose name
        // contains the child's shortName, so shortName "X" matches a Suning child named "X镇".
        Address address = addressRepos.findOne(snNationalAddress.getLinkId());
        // getChildAddressList asserts snLevel and parentId, so this throws for a level-3 row whose
        // parentId is still null.
        List<SnNationalAddress> snChildAddresses = getChildAddressList(snNationalAddress);
        List<SnAddressRelation> snAddressRelations = new ArrayList<>();
        for(Address childAddress : address.getChild()) {
            boolean match = false;
            for(SnNationalAddress snChildAddress : snChildAddresses){
                if(snChildAddress.getName().contains(childAddress.getShortName())){
                    snAddressRelations.add(new SnAddressRelation(childAddress.getId(),snChildAddress.getSnId()));
                    match = true;
                    break;
                }
            }
            // An unmatched member child falls back to the first Suning child named 全区 or 全境. If
            // there is neither, the child gets no relation.
            if(!match){
                for(SnNationalAddress snChildAddress : snChildAddresses){
                    if("全区".equals(snChildAddress.getName())||"全境".equals(snChildAddress.getName())){
                        snAddressRelations.add(new SnAddressRelation(childAddress.getId(),snChildAddress.getSnId()));
                        break;
                    }
                }
            }
        }
        // All relations for this row are saved in one batch after the loops. An exception earlier
        // in the method means none of them are saved.
        snAddressRelationRepos.save(snAddressRelations);
    }
}
