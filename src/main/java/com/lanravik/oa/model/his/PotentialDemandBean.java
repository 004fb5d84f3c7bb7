package com.lanravik.oa.model.his;

/**
 * One potential demand of a customer: its name and the id of the dictionary item it stands for.
 */
public class PotentialDemandBean {
    private String demandName;
    private String demandId;

    public PotentialDemandBean(String demandName, String demandId) {
        this.demandName = demandName;
        this.demandId = demandId;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getDemandId() {
        return demandId;
    }
}
