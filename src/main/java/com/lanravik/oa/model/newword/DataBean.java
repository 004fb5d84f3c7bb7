/*
 * Holds the login reply: one user record and a menu tree. The tree has four levels (top menu,
 * group, item, sub item), and each level holds a name and a list of the next level, always called
 * children. Only the user's username and mobile and an item's badge number have setters, so these
 * alone can be updated in place after login.
 */
package com.lanravik.oa.model.newword;

import java.util.List;

/**
 * Login reply: the user and the menu tree of the work and my tabs.
 */
public class DataBean {
    private UserBean user;
    private List<MenuListBean> menuList;

    public UserBean getUser() {
        return user;
    }

    public List<MenuListBean> getMenuList() {
        return menuList;
    }

    /**
     * The logged-in user, kept as JSON under "login". organType 1 is a hospital, otherwise life care.
     */
    public static class UserBean {
        private String userId;
        private String staffId;
        private String username;
        private String loginName;
        /**
         * token has no setter, so a changed token means replacing the whole UserBean.
         */
        private String token;
        private String mobile;
        private String newPerson;
        /**
         * As an int, an unset value defaults to 0 and therefore falls into the life-care branch,
         * not the hospital one.
         */
        private int organType;
        private String organId;
        private String organName;
        private String organLogo;
        private String sectionId;
        private String deptId;
        private String deptName;
        private String postId;
        private String postName;

        public String getUserId() {
            return userId;
        }

        public String getStaffId() {
            return staffId;
        }

        public String getUsername() {
            return username;
        }

        /**
         * username and mobile are the only user fields with setters, so a profile edit can be
         * mirrored without rebuilding the user.
         */
        public void setUsername(String username) {
            this.username = username;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getToken() {
            return token;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNewPerson() {
            return newPerson;
        }

        public int getOrganType() {
            return organType;
        }

        public String getOrganId() {
            return organId;
        }

        public String getOrganName() {
            return organName;
        }

        public String getOrganLogo() {
            return organLogo;
        }

        public String getSectionId() {
            return sectionId;
        }

        public String getDeptId() {
            return deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getPostId() {
            return postId;
        }

        public String getPostName() {
            return postName;
        }
    }

    /**
     * One top menu ("工作", "我的").
     */
    public static class MenuListBean {
        private String name;
        /**
         * No field here is initialized, so a top menu without groups has null children rather than
         * an empty list.
         */
        private List<ChildrenBean> children;

        public String getName() {
            return name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * One group of a top menu.
         */
        public static class ChildrenBean {
            private String name;
            private String title;
            private List<TwoChildrenBean> children;

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public List<TwoChildrenBean> getChildren() {
                return children;
            }

            /**
             * One menu item. resourceType 2 opens a page of the server; number is the badge count.
             */
            public static class TwoChildrenBean {
                private int id;
                private String name;
                private String title;
                private String path;
                /**
                 * An int code; 2 is the only value given a meaning here.
                 */
                private int resourceType;
                /**
                 * The badge count; setNumber lets it be refreshed without reloading the whole menu
                 * tree.
                 */
                private int number;
                private List<ThreeChildrenBean> children;

                /**
                 * This constructor takes only a name, so id, resourceType and number stay 0 and
                 * title, path and children stay null. With resourceType 0, such an item does not
                 * open a server page.
                 */
                public TwoChildrenBean(String name) {
                    this.name = name;
                }

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getTitle() {
                    return title;
                }

                public String getPath() {
                    return path;
                }

                public int getResourceType() {
                    return resourceType;
                }

                public int getNumber() {
                    return number;
                }

                public void setNumber(int number) {
                    this.number = number;
                }

                public List<ThreeChildrenBean> getChildren() {
                    return children;
                }

                /**
                 * One sub item of a menu item (the tabs of a customer's data).
                 */
                public static class ThreeChildrenBean {
                    /**
                     * Sub items carry only a name, with no id, path or further children.
                     */
                    private String name;

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
