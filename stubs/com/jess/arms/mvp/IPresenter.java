/* Stand-in for MVPArms (com.jess.arms, not served by any registry here): the presenter contract that the
   base classes take as their type bound. No code of the app calls a presenter method. */
package com.jess.arms.mvp;

public interface IPresenter {
}
