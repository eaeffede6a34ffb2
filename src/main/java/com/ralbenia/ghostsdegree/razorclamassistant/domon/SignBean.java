/*
 * Holds a signing-record response made of a status string, an Infos block and two fields typed
 * Object. Infos nests the sign record itself, the sender's and receiver's sign images, and a list
 * of further files, with each image reduced to one file path. The classes are plain getter/setter
 * holders with no validation. Any reference field stays null until set, and an unset SignState
 * reads as 0. Fields keep the exact capitalized keys of the sample JSON, which name-based binding
 * such as Gson's default depends on.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.domon;

import java.util.List;

public class SignBean {


    /**
     * Status : 1
     * Infos : {"signInfo":{"Sender":"666","SignState":-1,"OperateTime":"0001/1/1 0:00:00","Id":"c476a5f16cea4d6cb40b552ee5933aa7"},"senderSignFile":{"FilePath":"D:\\5E010CEC09EEA4315B159CEB4446BD9D.jpg"},"receiveSignFile":{"FilePath":"D:\\5E010CEC09EEA4315B159CEB4446BD9D.jpg"},"fileList":[{"FilePath":"D:\\5E010CEC09EEA4315B159CEB4446BD9D.jpg"},{"FilePath":"D:\\5E010CEC09EEA4315B159CEB4446BD9D.jpg"},{"FilePath":"D:\\5E010CEC09EEA4315B159CEB4446BD9D.jpg"}]}
     * Maxcount : null
     * NowTime : null
     */

    private String Status;
    /**
     * Status is a String although the sample shows a bare number, so a status must be compared as
     * text, for example "1" rather than 1.
     */
    private InfosBean Infos;
    /**
     * Maxcount and NowTime are typed Object, with only null in the sample, so a caller gets no
     * static type and must check the runtime type before casting.
     */
    private Object Maxcount;
    private Object NowTime;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public InfosBean getInfos() {
        return Infos;
    }

    public void setInfos(InfosBean Infos) {
        this.Infos = Infos;
    }

    public Object getMaxcount() {
        return Maxcount;
    }

    public void setMaxcount(Object Maxcount) {
        this.Maxcount = Maxcount;
    }

    public Object getNowTime() {
        return NowTime;
    }

    public void setNowTime(Object NowTime) {
        this.NowTime = NowTime;
    }

    /**
     * Groups the four parts of a sign record; each child is an independent holder, so a null part
     * leaves the others usable.
     */
    public static class InfosBean {
        /**
         * signInfo : {"Sender":"666","SignState":-1,"OperateTime":"0001/1/1 0:00:00","Id":"c476a5f16cea4d6cb40b552ee5933aa7"}
         * senderSignFile : {"FilePath":"D:\\5E010CEC09EEA4315B159CEB4446BD9D.jpg"}
         * receiveSignFile : {"FilePath":"D:\\5E010CEC09EEA4315B159CEB4446BD9D.jpg"}
         * fileList : [{"FilePath":"D:\\5E010CEC09EEA4315B159CEB4446BD9D.jpg"},{"FilePath":"D:\\5E010CEC09EEA4315B159CEB4446BD9D.jpg"},{"FilePath":"D:\\5E010CEC09EEA4315B159CEB4446BD9D.jpg"}]
         */

        private SignInfoBean signInfo;
        private SenderSignFileBean senderSignFile;
        private ReceiveSignFileBean receiveSignFile;
        /**
         * Stays null until set, so iterate only after a null check.
         */
        private List<FileListBean> fileList;

        public SignInfoBean getSignInfo() {
            return signInfo;
        }

        public void setSignInfo(SignInfoBean signInfo) {
            this.signInfo = signInfo;
        }

        public SenderSignFileBean getSenderSignFile() {
            return senderSignFile;
        }

        public void setSenderSignFile(SenderSignFileBean senderSignFile) {
            this.senderSignFile = senderSignFile;
        }

        public ReceiveSignFileBean getReceiveSignFile() {
            return receiveSignFile;
        }

        public void setReceiveSignFile(ReceiveSignFileBean receiveSignFile) {
            this.receiveSignFile = receiveSignFile;
        }

        public List<FileListBean> getFileList() {
            return fileList;
        }

        public void setFileList(List<FileListBean> fileList) {
            this.fileList = fileList;
        }

        /**
         * Metadata of one signing operation; nothing here checks or converts the values.
         */
        public static class SignInfoBean {
            /**
             * Sender : 666
             * SignState : -1
             * OperateTime : 0001/1/1 0:00:00
             * Id : c476a5f16cea4d6cb40b552ee5933aa7
             */

            private String Sender;
            /**
             * Held as an int, so the sample's -1 fits and an unset value defaults to 0; no
             * constants here name the states.
             */
            private int SignState;
            /**
             * Kept as the raw time text; nothing parses it, so whatever format arrives passes
             * through unchanged.
             */
            private String OperateTime;
            private String Id;

            public String getSender() {
                return Sender;
            }

            public void setSender(String Sender) {
                this.Sender = Sender;
            }

            public int getSignState() {
                return SignState;
            }

            public void setSignState(int SignState) {
                this.SignState = SignState;
            }

            public String getOperateTime() {
                return OperateTime;
            }

            public void setOperateTime(String OperateTime) {
                this.OperateTime = OperateTime;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }
        }

        /**
         * The sender, receiver and list-entry file holders share the same single-FilePath shape
         * but are separate classes, so one cannot be passed where another is expected.
         */
        public static class SenderSignFileBean {
            /**
             * FilePath : D:\5E010CEC09EEA4315B159CEB4446BD9D.jpg
             */

            private String FilePath;

            public String getFilePath() {
                return FilePath;
            }

            public void setFilePath(String FilePath) {
                this.FilePath = FilePath;
            }
        }

        /**
         * Same shape as SenderSignFileBean, holding the path of the receiver's sign image.
         */
        public static class ReceiveSignFileBean {
            /**
             * FilePath : D:\5E010CEC09EEA4315B159CEB4446BD9D.jpg
             */

            private String FilePath;

            public String getFilePath() {
                return FilePath;
            }

            public void setFilePath(String FilePath) {
                this.FilePath = FilePath;
            }
        }

        /**
         * Element type of fileList, with one entry per further file path.
         */
        public static class FileListBean {
            /**
             * FilePath : D:\5E010CEC09EEA4315B159CEB4446BD9D.jpg
             */

            private String FilePath;

            public String getFilePath() {
                return FilePath;
            }

            public void setFilePath(String FilePath) {
                this.FilePath = FilePath;
            }
        }
    }
}
