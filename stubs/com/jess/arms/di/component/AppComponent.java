/* Stand-in for MVPArms (com.jess.arms, not served by any registry here): the app-wide component. The original
   is built by Dagger; here the Application creates it with the repository manager it hands out. */
package com.jess.arms.di.component;

import com.jess.arms.integration.IRepositoryManager;

public class AppComponent {
    private final IRepositoryManager repositoryManager;

    public AppComponent(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }
}
