-- Tables of the gemini service (MariaDB / MySQL dialect). Run at every start; each statement is idempotent.

CREATE TABLE IF NOT EXISTS GEMINI_SYS_DIC_DICTIONARY (
    id       BIGINT       NOT NULL AUTO_INCREMENT,
    p_code   VARCHAR(64)  NOT NULL,
    code     VARCHAR(64)  NOT NULL,
    title    VARCHAR(255) NOT NULL,
    sort     INT          NOT NULL DEFAULT 0,
    del_flag INT          NOT NULL DEFAULT 1,
    PRIMARY KEY (id),
    UNIQUE KEY uk_dic_p_code_code (p_code, code)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS GEMINI_SEND_TYPE (
    type_id    BIGINT       NOT NULL,
    type_name  VARCHAR(128) NOT NULL,
    group_code VARCHAR(64),
    status     INT          NOT NULL DEFAULT 1,
    sign       INT          NOT NULL DEFAULT 1,
    PRIMARY KEY (type_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS GEMINI_INTERCEPT_CONFIG (
    id             BIGINT        NOT NULL AUTO_INCREMENT,
    intercept_type INT           NOT NULL,
    ip_address     VARCHAR(1024) NOT NULL,
    send_type      VARCHAR(255),
    status         INT           NOT NULL DEFAULT 1,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS GEMINI_TYPE (
    type_id          BIGINT       NOT NULL AUTO_INCREMENT,
    type_code        VARCHAR(150) NOT NULL,
    type_name        VARCHAR(64)  NOT NULL,
    module_code      VARCHAR(64),
    module_name      VARCHAR(128),
    status           INT          NOT NULL DEFAULT 1,
    remark           VARCHAR(255),
    create_time      DATETIME,
    update_time      DATETIME,
    create_oper_name VARCHAR(64),
    update_oper_name VARCHAR(64),
    PRIMARY KEY (type_id),
    KEY idx_type_code (type_code)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS GEMINI_VARIABLE (
    variable_id      BIGINT       NOT NULL AUTO_INCREMENT,
    variable_code    VARCHAR(150) NOT NULL,
    variable_name    VARCHAR(64)  NOT NULL,
    module_code      VARCHAR(64),
    module_name      VARCHAR(128),
    status           INT          NOT NULL DEFAULT 1,
    remark           VARCHAR(255),
    create_time      DATETIME,
    update_time      DATETIME,
    create_oper_name VARCHAR(64),
    update_oper_name VARCHAR(64),
    PRIMARY KEY (variable_id),
    KEY idx_variable_module_code (module_code, variable_code)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS GEMINI_TEMPLATE (
    template_id          BIGINT       NOT NULL AUTO_INCREMENT COMMENT '模板ID',
    template_name        VARCHAR(200) NOT NULL COMMENT '模板名称',
    module_code          VARCHAR(100) COMMENT '模块编码',
    module_name          VARCHAR(200) COMMENT '模块名称',
    message_title        VARCHAR(500) COMMENT '消息标题',
    message_content      TEXT COMMENT '消息内容，变量写作 *{变量ID}',
    message_content_html LONGTEXT COMMENT '消息内容-富文本格式',
    create_way           INT COMMENT '创建方式 0系统创建 1前台创建',
    status               INT          NOT NULL COMMENT '状态 0停用 1启用 4删除',
    remark               VARCHAR(500) COMMENT '备注',
    create_time          DATETIME COMMENT '创建时间',
    update_time          DATETIME COMMENT '修改时间',
    create_oper_name     VARCHAR(100) COMMENT '创建人',
    update_oper_name     VARCHAR(100) COMMENT '修改人',
    PRIMARY KEY (template_id),
    KEY idx_template_module_name (module_code, template_name)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '通知模板';

CREATE TABLE IF NOT EXISTS GEMINI_REL_TEMPLATE_VARIABLE (
    rel_id           BIGINT NOT NULL AUTO_INCREMENT COMMENT '关联ID',
    template_id      BIGINT NOT NULL COMMENT '模板ID',
    variable_id      BIGINT COMMENT '变量ID',
    status           INT    NOT NULL COMMENT '状态 0无效 1有效',
    create_time      DATETIME COMMENT '创建时间',
    update_time      DATETIME COMMENT '修改时间',
    create_oper_name VARCHAR(100) COMMENT '创建人',
    update_oper_name VARCHAR(100) COMMENT '修改人',
    PRIMARY KEY (rel_id),
    KEY idx_rel_template (template_id, status),
    KEY idx_rel_variable (variable_id, status)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '模板与变量关联关系';

CREATE TABLE IF NOT EXISTS GEMINI_TASK (
    task_id                BIGINT       NOT NULL AUTO_INCREMENT COMMENT '任务ID',
    task_code              VARCHAR(150) COMMENT '任务编码（通知类型编码）',
    task_name              VARCHAR(255) NOT NULL COMMENT '任务名称',
    type_id                BIGINT COMMENT '通知类型ID',
    send_type              VARCHAR(255) COMMENT '推送方式（JSON数组）',
    execute_way            INT COMMENT '执行方式 0手动 1系统',
    is_single              INT COMMENT '是否单次执行 0否 1是',
    message_create_pattern INT COMMENT '消息创建模式 1基于模板 2新建消息',
    template_id            BIGINT COMMENT '模板ID',
    is_popup               INT COMMENT '是否弹窗通知 0否 1是',
    popup_time             INT COMMENT '弹窗自动关闭时间',
    module_code            VARCHAR(100) COMMENT '模块编码',
    module_name            VARCHAR(200) COMMENT '模块名称',
    status                 INT          NOT NULL COMMENT '状态 0暂停中 1开启中 2推送中 3完成 4删除 5草稿',
    remark                 VARCHAR(500) COMMENT '备注',
    task_attr_value1       VARCHAR(255) COMMENT '扩展字段1',
    task_attr_value2       VARCHAR(255) COMMENT '扩展字段2',
    task_attr_value3       VARCHAR(255) COMMENT '扩展字段3',
    create_time            DATETIME COMMENT '创建时间',
    update_time            DATETIME COMMENT '修改时间',
    create_oper_name       VARCHAR(100) COMMENT '创建人',
    update_oper_name       VARCHAR(100) COMMENT '修改人',
    PRIMARY KEY (task_id),
    KEY idx_task_module_name (module_code, task_name),
    KEY idx_task_code_status (task_code, status),
    KEY idx_task_type_status (type_id, status),
    KEY idx_task_template (template_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '通知任务';

CREATE TABLE IF NOT EXISTS GEMINI_TASK_RECEIVER (
    rel_id        BIGINT      NOT NULL AUTO_INCREMENT COMMENT '关系ID',
    task_id       BIGINT      NOT NULL COMMENT '任务ID',
    receiver_type INT COMMENT '接收对象类型 0角色 1用户',
    receiver_id   VARCHAR(64) COMMENT '接收对象ID',
    status        INT         NOT NULL COMMENT '状态 0无效 1有效',
    PRIMARY KEY (rel_id),
    KEY idx_task_receiver_task (task_id, status)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '任务接收对象';

CREATE TABLE IF NOT EXISTS GEMINI_TASK_CONDITION (
    condition_id          BIGINT NOT NULL AUTO_INCREMENT COMMENT '条件ID',
    task_id               BIGINT NOT NULL COMMENT '任务ID',
    condition_formula     TEXT COMMENT '条件公式',
    condition_formula_str TEXT COMMENT '条件公式描述',
    condition_code_list   TEXT COMMENT '条件编码列表（JSON数组）',
    status                INT    NOT NULL COMMENT '状态 0停用 1启用',
    create_time           DATETIME COMMENT '创建时间',
    create_oper_name      VARCHAR(100) COMMENT '创建人',
    update_time           DATETIME COMMENT '修改时间',
    update_oper_name      VARCHAR(100) COMMENT '修改人',
    PRIMARY KEY (condition_id),
    KEY idx_task_condition_task (task_id, status)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '任务条件';

CREATE TABLE IF NOT EXISTS GEMINI_REL_TEMPLATE (
    rel_id              BIGINT      NOT NULL COMMENT '关系ID',
    template_id         BIGINT COMMENT '模板ID',
    task_id             BIGINT COMMENT '任务ID',
    send_type           VARCHAR(32) COMMENT '发送渠道类型',
    third_template_code VARCHAR(255) COMMENT '第三方模板编码',
    status              INT         NOT NULL COMMENT '状态 0无效 1有效',
    PRIMARY KEY (rel_id),
    KEY idx_rel_template_template (template_id, status),
    KEY idx_rel_template_task (task_id, status)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '任务模板与第三方模板关系';

CREATE TABLE IF NOT EXISTS GEMINI_INNER_MESSAGE (
    message_id      BIGINT        NOT NULL,
    task_id         BIGINT,
    message_title   VARCHAR(255),
    message_content TEXT,
    url             VARCHAR(1024),
    send_id         VARCHAR(64),
    send_name       VARCHAR(128),
    receiver_id     VARCHAR(64),
    receiver_name   VARCHAR(128),
    receiver_type   INT,
    status          INT           NOT NULL DEFAULT 0,
    mark            INT,
    create_time     DATETIME,
    update_time     DATETIME,
    PRIMARY KEY (message_id),
    KEY idx_inner_message_receiver (receiver_id, create_time),
    KEY idx_inner_message_create_time (create_time)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS GEMINI_CONTENT (
    message_id      BIGINT        NOT NULL,
    message_content TEXT,
    url             VARCHAR(1024),
    PRIMARY KEY (message_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS GEMINI_POPUP (
    popup_id        BIGINT        NOT NULL AUTO_INCREMENT,
    task_id         BIGINT,
    message_title   VARCHAR(255),
    message_content TEXT,
    receiver_id     VARCHAR(64),
    receiver_name   VARCHAR(128),
    receiver_type   INT,
    popup_time      INT,
    status          INT           NOT NULL DEFAULT 1,
    create_time     DATETIME,
    PRIMARY KEY (popup_id),
    KEY idx_popup_receiver (receiver_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS GEMINI_RECORD (
    record_id       BIGINT       NOT NULL COMMENT '消息记录ID',
    message_id      VARCHAR(64)  NULL COMMENT '消息ID',
    task_id         BIGINT       NULL COMMENT '任务ID',
    message_content TEXT         NULL COMMENT '消息内容',
    send_type       VARCHAR(255) NULL COMMENT '发送渠道类型列表',
    receiver        TEXT         NULL COMMENT '接收人列表',
    receiver_name   TEXT         NULL COMMENT '接收人名称列表',
    mobile_number   TEXT         NULL COMMENT '手机号(JSON数组)',
    email           TEXT         NULL COMMENT '电子邮件(JSON数组)',
    touser          TEXT         NULL COMMENT '微信(JSON数组)',
    send_id         VARCHAR(64)  NULL COMMENT '操作人',
    send_name       VARCHAR(128) NULL COMMENT '操作人姓名',
    send_status     INT          NULL COMMENT '发送状态 0发送中 1成功 2失败',
    send_time       DATETIME     NULL COMMENT '发送时间',
    result_desc     TEXT         NULL COMMENT '发送结果描述',
    PRIMARY KEY (record_id),
    KEY idx_record_task (task_id),
    KEY idx_record_send_time (send_time)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '消息发送记录';

CREATE TABLE IF NOT EXISTS GEMINI_FREQUENCY_CONFIG (
    send_type     BIGINT NOT NULL COMMENT '发送渠道类型',
    time_interval INT    NULL COMMENT '时间间隔(分钟)',
    `count`       INT    NULL COMMENT '时间间隔内可发送条数',
    PRIMARY KEY (send_type)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '发送频率配置';

