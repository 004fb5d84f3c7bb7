/*
 * Carries a list of discount strings and an approval flag. getDiscounts returns a fresh empty list
 * when none was set, and that list is not stored back.
 */
package com.lanravik.oa.model.word;

import java.util.ArrayList;
import java.util.List;

public class DiscountApproverBean
{
    private List<String> discounts;
    private boolean isApproval;

    public boolean isApproval()
    {
        return isApproval;
    }

    public void setApproval(boolean approval)
    {
        isApproval = approval;
    }

    public List<String> getDiscounts()
    {
        return discounts==null?new ArrayList<>():discounts;
    }

    public void setDiscounts(List<String> discounts)
    {
        this.discounts = discounts;
    }
}
