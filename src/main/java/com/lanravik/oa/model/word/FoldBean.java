/*
 * Holds a fold flag that starts true and that DiagnosisBean inherits.
 */
package com.lanravik.oa.model.word;

public class FoldBean
{
    private boolean isFold=true;

    public boolean isFold()
    {
        return isFold;
    }

    public void setFold(boolean fold)
    {
        isFold = fold;
    }
}
