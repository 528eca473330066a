// Stand-in for the Suning open-platform SDK, which no registry serves (stubs/, see README.md).
package com.mivaro.api.entity.govbus;

import com.mivaro.api.SuningResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The platform's reply, read into snbody.getFullAddress.resultInfo: one ResultInfo an address.
 */
public class FullAddressGetResponse extends SuningResponse {
    private SnBody snbody;

    public SnBody getSnbody() {
        return snbody;
    }

    public static class SnBody implements Serializable {
        private GetFullAddress getFullAddress;

        public GetFullAddress getGetFullAddress() {
            return getFullAddress;
        }
    }

    public static class GetFullAddress implements Serializable {
        private List<ResultInfo> resultInfo;

        public List<ResultInfo> getResultInfo() {
            return resultInfo;
        }
    }

    public static class ResultInfo implements Serializable {
        private String id;
        private String pId;
        private String name;
        private String snId;
        private String level;
        private String secondPid;

        public String getId() {
            return id;
        }

        public String getpId() {
            return pId;
        }

        public String getName() {
            return name;
        }

        public String getSnId() {
            return snId;
        }

        public String getLevel() {
            return level;
        }

        public String getSecondPid() {
            return secondPid;
        }
    }
}
