/*
 * Callers read through result, then addressComponent, then the three names. Any level may be null
 * when the service sends no result, because nothing here gives a default. Only these three names
 * are taken from the reply.
 */
package com.dorroro.greenpic.bean;

/**
 * 描述：地图服务按位置查得的地址（省、市、区）。Not the app's own envelope: the map service's
 * reply is read whatever its status.
 */
public class GetAddressBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private AddressComponentBean addressComponent;

        public AddressComponentBean getAddressComponent() {
            return addressComponent;
        }

        public static class AddressComponentBean {
            private String province;
            private String city;
            private String district;

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }
        }
    }
}
